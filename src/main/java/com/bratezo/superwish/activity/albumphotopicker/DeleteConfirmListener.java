/*
 * Acts on the photo browser's delete confirmation: on Ok it removes the current photo, finishing
 * the browser with its result when the last photo goes, otherwise clamping the index and
 * rebuilding the pager; Cancel and other results do nothing.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class DeleteConfirmListener implements DialogResultListener {

    final PhotoBrowserActivity activity;

    DeleteConfirmListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogResult result) {
        switch (result) {
            case Ok:
                // Deleting the only photo would leave an empty pager, so the empty list is set as
                // the result and the activity finishes.
                if (activity.photoList.size() == 1) {
                    activity.photoList.clear();
                    activity.setResultList();
                    activity.finish();
                    return;
                } else {
                    activity.photoList.remove(activity.currentIndex);
                }

                // Keeps the index in range after removal: deleting index 4 of 5 photos leaves 4,
                // so currentIndex becomes 3.
                if (activity.currentIndex > activity.photoList.size() - 1) {
                    activity.currentIndex = activity.photoList.size() - 1;
                }

                // 先移除ViewPager中已有的页面，再刷新适配器
                activity.viewPager.removeAllViewsInLayout();
                activity.pagerAdapter.notifyDataSetChanged();
                activity.updatePageIndicator();
                break;
            case Cancel:
                break;
            default:
                break;
        }
    }
}
