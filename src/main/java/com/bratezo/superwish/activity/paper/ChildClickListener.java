/*
 * Records an answer when an option under a question is tapped, and counts only first-time answers
 * toward progress. It then opens the next question, or moves to the next page once the last
 * question is reached and all are answered. When few pages remain it asks the model for more
 * questions.
 */
package com.bratezo.superwish.activity.paper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.bratezo.superwish.model.contact.QuestionInfo;
import com.bratezo.superwish.util.EvaluationUtils;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final PersonalityTestActivity activity;

     ChildClickListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View view, final int groupPosition, final int childPosition, long id) {
        QuestionInfo questionInfo = (QuestionInfo) this.activity.questionAdapter.getGroup(groupPosition);
        if (questionInfo != null) {
            // Only a question with no earlier answer raises answeredCount, so changing an answer
            // doesn't count twice.
            if (TextUtils.isEmpty(questionInfo.user_answer)) {
                this.activity.answeredCount = this.activity.answeredCount + 1;
                this.activity.updateProgress();
            }

            questionInfo.user_answer = EvaluationUtils.indexToLetter(childPosition);
            this.activity.questionAdapter.notifyDataSetChanged();
        }

        if(groupPosition < this.activity.questionAdapter.getGroupCount() - 1){
            this.activity.questionListView.expandGroup(groupPosition + 1);
            this.activity.questionListView.setSelection(groupPosition + 1);
        }else if(this.activity.questionAdapter.isAllAnswered()){
            this.activity.showPage(this.activity.currentPage + 1);
        }

        // Load more questions when at most one page is left
        if((this.activity.paper.getCurrentSize()/200) - this.activity.currentPage <= 1){
            // This uses integer division: with current size 400 on page 1, 400/200 - 1 = 1, so
            // loading starts. The hasMore and isLoading checks keep it from sending a request
            // while one is running or when nothing is left.
            this.activity.pendingRefresh = false;
            if (this.activity.getModel().hasMore() && !this.activity.getModel().isLoading()) {
                this.activity.getModel().loadDataMore();
            }
        }
        // Returning true marks the click as handled.
        return true;
    }
}
