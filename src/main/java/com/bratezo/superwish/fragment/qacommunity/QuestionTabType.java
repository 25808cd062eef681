/*
 * The three question tabs: QUESTION, ANSWER and FOCUS.
 */
package com.bratezo.superwish.fragment.qacommunity;

public enum QuestionTabType {
    QUESTION, ANSWER, FOCUS
}
