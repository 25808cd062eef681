/*
 * Callback that receives the position of a clicked tab that differs from the current one.
 */
package com.bratezo.superwish.view.share;

public interface PageInformationTitleListener {
    void onTitleSelected(int position);
}
