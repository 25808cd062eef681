/*
 * Turns a tap on a keyword tag into a search on the major-selection screen, using the tag's
 * displayed text as the keyword.
 */
package com.bratezo.superwish.activity.major;

import android.view.View;
import android.widget.TextView;

class MajorTagClickListener implements View.OnClickListener {

    final MajorSelectActivity activity;

    MajorTagClickListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast means this listener may only be attached to TextView tags; any other view type
        // throws ClassCastException.
        TextView textView = (TextView) v;
        activity.searchByKeyword(textView.getText().toString());
    }
}
