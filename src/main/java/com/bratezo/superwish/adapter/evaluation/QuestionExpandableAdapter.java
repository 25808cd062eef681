/*
 * Drives an expandable list in which each group is a question and its children are that question's
 * answer options. A group row shows a number offset by startIndex, the question text and a flag.
 * The flag marks answered questions, and also unanswered ones while showUnanswered is on.
 * Expanding a group shows its full text in a highlighted style. A child row is highlighted when
 * its position equals EvaluationUtils.letterToIndex of the question's user_answer. After setting
 * the questions, the owner may call isAllAnswered or firstUnansweredIndex, both of which read
 * user_answer.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.QuestionInfo;
import com.bratezo.superwish.util.EvaluationUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionExpandableAdapter extends BaseExpandableListAdapter {

    private List<QuestionInfo> questions;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Off by default, so unanswered questions show no flag until setShowUnanswered(true) is
     * called.
     */
    private boolean showUnanswered = false;
    /**
     * Added to each group position to form the displayed number, so with startIndex 1 group 0
     * shows 1. Setting it does not refresh the list, so set it before setQuestions or another
     * refresh.
     */
    private int startIndex;

    public QuestionExpandableAdapter (Context ctx) {
        context = ctx;
        questions = new ArrayList<QuestionInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setStartIndex (int index) {
        startIndex = index;
    }

    /**
     * A non-null list is kept by reference, not copied. A later call with null therefore clears
     * that same caller-owned list instead of replacing it.
     */
    public void setQuestions (List<QuestionInfo> qinfos) {
        if (qinfos == null) {
            questions.clear();
        }
        else {
            questions = qinfos;
        }
        notifyDataSetChanged();
    }

    public void setShowUnanswered (boolean show) {
        showUnanswered = show;
        notifyDataSetChanged();
    }

    /**
     * A question counts as answered when its user_answer is non-empty. An empty list returns
     * false, so having no questions never counts as finished.
     */
    public boolean isAllAnswered () {
        if (questions != null && questions.size() > 0) {
            for (QuestionInfo question : questions) {
                if (TextUtils.isEmpty(question.user_answer)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the position of the first question whose user_answer is empty. It also returns 0
     * when every question is answered or there are none, so check isAllAnswered before treating 0
     * as unanswered.
     */
    public int firstUnansweredIndex () {
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size ();i++) {
                if (TextUtils.isEmpty(questions.get(i).user_answer)) {
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group position out of range, a question with no answers, or a child position past the
        // end all yield null.
        String answer = null;

        QuestionInfo qinfo = (QuestionInfo) getGroup(groupPosition);
        if (qinfo != null) {
            if (qinfo.answers != null && childPosition < qinfo.answers.size()) {
                answer = qinfo.answers.get(childPosition);
            }
        }

        return  answer;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AnswerViewHolder holder;

        if (convertView == null) {
            holder = new AnswerViewHolder();
            convertView = inflater.inflate(R.layout.item_quesion_answer_list_view, null);
            holder.answerContent = (TextView) convertView.findViewById(R.id.answer_content);
            holder.answerIndex = (TextView) convertView.findViewById(R.id.answer_index);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.topLine = convertView.findViewById(R.id.top_line);
            convertView.setTag(holder);
        }
        else {
            holder = (AnswerViewHolder) convertView.getTag();
        }

        // The text comes from getChild and may be null. The later isEmpty check shows an empty
        // string in that case.
        String answer = (String) getChild(groupPosition,childPosition);
        QuestionInfo question = (QuestionInfo) getGroup(groupPosition);
        if (question != null) {
            // The stored answer is turned into a position and compared with this child's position,
            // so the colour marks the option the user picked.
            if (childPosition == EvaluationUtils.letterToIndex(question.user_answer)) {
                holder.answerIndex.setTextColor(context.getResources().getColor(R.color.orange_color));
                holder.answerContent.setTextColor(context.getResources().getColor(R.color.orange_color));
            } else {
                holder.answerIndex.setTextColor(context.getResources().getColorStateList(R.color.common_black_color));
                holder.answerContent.setTextColor(context.getResources().getColorStateList(R.color.common_black_color));
            }
        }

        holder.answerIndex.setText(EvaluationUtils.indexToLetter(childPosition) + ".");
        holder.answerContent.setText(TextUtils.isEmpty(answer) ? "" : answer);
        // The bottom line shows only on the last option and the top line hides only on the first.
        // With 4 options, child 0 shows neither line, children 1 and 2 show only the top line, and
        // child 3 shows both. With a single option, child 0 shows only the bottom line.
        holder.bottomLine.setVisibility(childPosition == (getChildrenCount(groupPosition) - 1) ? View.VISIBLE : View.GONE);
        holder.topLine.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        QuestionInfo question = (QuestionInfo) getGroup(groupPosition);
        // A missing question or a null answers list gives zero children.
        return question == null ? 0 : (question.answers != null ? question.answers.size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        QuestionInfo question = null;

        if (questions != null) {
            if (groupPosition < questions.size()) {
                question = questions.get(groupPosition);
            }
        }

        return question;
    }

    @Override
    public int getGroupCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.paper_question_view, null);
            holder = new QuestionViewHolder();
            holder.questionContent = (TextView) convertView.findViewById(R.id.question_content);
            holder.answeredFlag = (ImageView) convertView.findViewById(R.id.answered_flag);
            holder.questionIndex = (TextView) convertView.findViewById(R.id.question_index);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }
        else {
            holder = (QuestionViewHolder) convertView.getTag();
        }

        QuestionInfo question = questions.get(groupPosition);
        // For example, startIndex 1 and group position 4 display 5 followed by the separator.
        holder.questionIndex.setText((startIndex + groupPosition) + "、");
        if (question != null) {
            holder.questionContent.setText(question.question);
            // An answered question gets the gray check image. An unanswered one gets the question
            // image while showUnanswered is on, and otherwise goes INVISIBLE, which keeps its
            // space in the layout.
            if (TextUtils.isEmpty(question.user_answer)) {
                if (showUnanswered) {
                    holder.answeredFlag.setVisibility(View.VISIBLE);
                    holder.answeredFlag.setImageResource(R.drawable.testing_page_question_image);
                }
                else {
                    holder.answeredFlag.setVisibility(View.INVISIBLE);
                }
            }
            else {
                holder.answeredFlag.setVisibility(View.VISIBLE);
                holder.answeredFlag.setImageResource(R.drawable.check_list_gray);
            }
        }
        else {
            holder.questionContent.setText("");
            holder.answeredFlag.setVisibility(View.INVISIBLE);
        }

        // Each branch sets the line mode, background, bottom line and number colour. A recycled
        // row therefore never keeps the look of its previous expanded or collapsed state.
        if (isExpanded) {
            holder.questionContent.setSingleLine(false);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.questionIndex.setTextColor(context.getResources().getColor(R.color.common_red_color));
        }
        else {
            holder.questionContent.setSingleLine(true);
            holder.questionContent.setEllipsize(TextUtils.TruncateAt.END);
            convertView.setBackgroundResource(R.drawable.question_list_group_item_selector);
            holder.bottomLine.setVisibility(View.GONE);
            holder.questionIndex.setTextColor(context.getResources().getColor(R.color.common_black_color));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
