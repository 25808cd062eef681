/*
 * Forwards each tab view's click to the owning PageInformationTitleBar, which reads the holder
 * from the view's tag.
 */
package com.bratezo.superwish.view.share;

import android.view.View;

class PageInformationTitleBarClickListener implements View.OnClickListener {
    final PageInformationTitleBar titleBar;
    
    PageInformationTitleBarClickListener(PageInformationTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        titleBar.onTabClicked(view);
    }
}
