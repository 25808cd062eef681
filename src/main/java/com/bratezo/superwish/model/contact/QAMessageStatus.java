/*
 * Three flags, for new answers, questions and follows.
 */
package com.bratezo.superwish.model.contact;

public class QAMessageStatus {
    public boolean answers;
    public boolean questions;
    public boolean follows;

    public QAMessageStatus() {

    }
}
