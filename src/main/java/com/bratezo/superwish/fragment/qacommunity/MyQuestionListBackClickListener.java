/*
 * On a back click, finishes the hosting activity, sets the global flag for showing the relative
 * fragment and then opens the main screen directly, using the same activity as context.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.ActivityNavigator;

class MyQuestionListBackClickListener implements  View.OnClickListener {
    final MyQuestionListFragment fragment;

    MyQuestionListBackClickListener(final MyQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.getActivity().finish();
        GlobalData.getInstance().setShowRelativeFragment(true);
        ActivityNavigator.openMainDirect(fragment.getActivity());
    }

}
