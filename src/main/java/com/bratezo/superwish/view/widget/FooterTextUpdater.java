/*
 * Sets the list footer to empty when every item, first through last, is visible at once, and to
 * loadMoreText otherwise.
 */
package com.bratezo.superwish.view.widget;

class FooterTextUpdater implements Runnable {
    final CustomListView view;

    FooterTextUpdater(CustomListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getFirstVisiblePosition() == 0 && view.getLastVisiblePosition() == view.getCount() - 1) { // 全部条目可见
            view.footerTextView.setText("");
        } else {
            view.footerTextView.setText(view.loadMoreText);
        }
    }
}
