/*
 * Caches the label and text views of one answer option row for reuse.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.widget.TextView;

class AnswerOptionViewHolder {

    TextView answerIndex;

    TextView answerContent;
}
