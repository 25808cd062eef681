/*
 * One question with its id, text, the user's answer and the answer choices.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class QuestionInfo {
    public int question_id;
    public String question;
    public String user_answer;
    public List<String> answers;
}
