/*
 * Supplies a flat list of answer option rows, each showing a position label and the option text,
 * with at most one row drawn in the highlight colour. The owner replaces the options with
 * setAnswers, which also resets the selection to -1 so that no row is highlighted. It then marks a
 * choice with setSelectedIndex. Both calls refresh the list. Rows are recycled through an
 * AnswerOptionViewHolder kept in each row's tag.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.EvaluationUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerOptionAdapter extends BaseAdapter {

    private List<String> answers;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Position of the highlighted row. A value of -1 matches no position, so nothing is
     * highlighted. The field holds 0 until setAnswers first runs, so the first row is highlighted
     * before that call.
     */
    private int selectedIndex;

    public AnswerOptionAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        answers = new ArrayList<String>();
    }

    public void clear() {
        if (answers != null) {
            answers.clear();
            notifyDataSetChanged();
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * The given list is kept, not copied. Passing null empties the current list instead of
     * dropping it, so getCount then reports 0.
     */
    public void setAnswers(List<String> as) {
        selectedIndex = -1;
        if (as == null && answers != null) {
            answers.clear();
            notifyDataSetChanged();
        } else {
            answers = as;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end yields null instead of throwing.
        return answers == null ? null : (position < answers.size() ? answers.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerOptionViewHolder holder;

        // The first use inflates the row and caches its two text views in a holder. A recycled row
        // gets the holder back from its tag and skips the lookups.
        if (convertView == null) {
            holder = new AnswerOptionViewHolder();
            convertView = inflater.inflate(R.layout.item_quesion_answer_list_view, null);
            holder.answerContent = (TextView) convertView.findViewById(R.id.answer_content);
            holder.answerIndex = (TextView) convertView.findViewById(R.id.answer_index);
            convertView.setTag(holder);
        } else {
            holder = (AnswerOptionViewHolder) convertView.getTag();
        }

        String answer = answers.get(position);

        // The selected row gets one fixed colour. Every other row gets a colour state list, so its
        // colour varies with the view's state.
        if (position == selectedIndex) {
            holder.answerIndex.setTextColor(context.getResources().getColor(R.color.orange_color));
            holder.answerContent.setTextColor(context.getResources().getColor(R.color.orange_color));
        } else {
            holder.answerIndex.setTextColor(context.getResources().getColorStateList(R.color.answer_text_color_selector));
            holder.answerContent.setTextColor(context.getResources().getColorStateList(R.color.answer_text_color_selector));
        }

        // Both texts are set on every bind, so a recycled row never shows the previous option.
        holder.answerIndex.setText(EvaluationUtils.indexToLetter(position) + ".");
        holder.answerContent.setText(TextUtils.isEmpty(answer) ? "" : answer);

        return convertView;
    }
}
