/*
 * Click handler that opens the detail screen for its stored post, using the adapter's context. It
 * then records a "Question" event through the application's analytics.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.view.ActivityNavigator;

class QuestionClickListener implements View.OnClickListener {

    final QuestionListAdapter adapter;

    final Post post;

    QuestionClickListener(QuestionListAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openQuestionDetail(adapter.context, post);
        SuperwishApplication.getAnalytics().onEvent("Question");
    }
}
