/*
 * A page of questions with a total and a version, where addMore merges later pages into questions.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class QuestionSetPaper extends ContractBase{
    public int total;
    public int version;
    public List<QuestionInfo> questions;

    public QuestionSetPaper() {

    }

    public int getTotalCount() {
        return total;
    }

    public int getCurrentSize() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * Adopts the incoming list when the held one is null or empty; otherwise appends items it does
     * not contain. QuestionInfo does not override equals, so only the same instance counts as
     * present.
     */
    public void addMore(QuestionSetPaper more) {
        if (more == null) {
            return;
        }

        if (more == null || more.questions == null) {
            return;
        }
        if (questions == null || questions.size() == 0) {
            questions = more.questions;
        } else {
            for (QuestionInfo post : more.questions) {
                if (!questions.contains(post)) {
                    questions.add(post);
                }
            }
        }
    }

    public void clear() {
        if (questions != null) {
            questions.clear();
        }
    }
}
