/*
 * Caches the label, text, and top and bottom line views of one answer child row.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.view.View;
import android.widget.TextView;

class AnswerViewHolder {

    public TextView answerIndex;
    public TextView answerContent;
    public View bottomLine;
    public View topLine;
}
