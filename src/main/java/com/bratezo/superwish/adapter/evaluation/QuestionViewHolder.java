/*
 * Caches the number, text, answered flag image and bottom line views of one question group row.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class QuestionViewHolder {

    public TextView questionContent;
    public ImageView answeredFlag;
    public View bottomLine;
    public TextView questionIndex;
}
