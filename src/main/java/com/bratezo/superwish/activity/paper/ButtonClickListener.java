/*
 * Routes taps on the test screen's buttons to PersonalityTestActivity. Either submit button opens
 * a confirmation dialog once every question is answered. Otherwise it marks the current page as
 * submitted, refreshes the checked state, expands the last group and shows a warning toast. The
 * previous and next buttons change pages.
 */
package com.bratezo.superwish.activity.paper;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ToastType;

class ButtonClickListener implements View.OnClickListener {
    final PersonalityTestActivity activity;

     ButtonClickListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.testactivity_submit:
        case R.id.submit_answer:
            if(this.activity.questionAdapter.isAllAnswered()) {
                DialogHelper.showCustomDialogTwoButtons(this.activity, "", "已答题完毕，确认提交？", "确认", "取消", new ConfirmDialogListener(this));
            } else {
                this.activity.submittedPages.add(Integer.valueOf(this.activity.currentPage));
                this.activity.refreshCheckedState();
                this.activity.expandLastGroup();
                this.activity.showToastWithType(R.string.cannot_submit_answer, ToastType.ATTENTION);
            }
            break;
        case R.id.pre_question:
            // The page is clamped at zero: from page 0 this shows page 0 again rather than page
            // -1.
            this.activity.showPage(this.activity.currentPage - 1 >= 0?this.activity.currentPage - 1:0);
            break;
        case R.id.next_page:
            this.activity.goNextPage();
            break;
        default:
            break;
        }

    }
}
