/*
 * Parameterless action callback fired when the score adjust view is clicked.
 */
package com.bratezo.superwish.view.widget;

public interface ScoreAdjustCallback {
    void onAction();
}
