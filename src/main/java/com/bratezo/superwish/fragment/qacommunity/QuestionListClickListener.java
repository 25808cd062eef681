/*
 * Handles clicks on the question list screens. The add and answer views open the question
 * publishing screen and log AskQuestion. The to-top button hides itself and scrolls the list back
 * to its first row.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;

class QuestionListClickListener implements View.OnClickListener {
    final QuestionListFragment fragment;

    QuestionListClickListener(final QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.question_add_btn:
            case R.id.questionfragment_answer_container:
            case R.id.questionfragment_start_answer:
                ActivityNavigator.openQAPublishQuestion(fragment.getActivity());
                SuperwishApplication.getAnalytics().onEvent("AskQuestion");
                break;

            case R.id.to_top_btn:
                fragment.toTopButton.setVisibility(View.GONE);
                // Posting the runnable defers setSelection(0) to the list view's message queue
                // instead of scrolling inside the click.
                fragment.listView.post(new ScrollToTopRunnable(this));
                // The fragment's type is checked so both list screens can share this listener yet
                // log separate events.
                if (fragment instanceof MyQuestionListFragment) {
                    SuperwishApplication.getAnalytics().onEvent("MyBackoTop");
                } else {
                    SuperwishApplication.getAnalytics().onEvent("BackToTop");
                }
                break;
        }
    }
}
