/*
 * On a retry click, switches the list fragment to the Loading error view before calling reload(),
 * so the loading state is shown first.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.view.error.ErrorType;

class MyQuestionListRetryClickListener implements View.OnClickListener {
    final MyQuestionListFragment fragment;

    MyQuestionListRetryClickListener(final MyQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.showErrorView(ErrorType.Loading);
        fragment.reload();
    }
}
