/*
 * Wraps the flags; hasNewMessage is true if any flag is set, and false when msg_status is null.
 */
package com.bratezo.superwish.model.contact;

public class QAMessageStatusData extends ContractBase {
    public QAMessageStatus msg_status;

    public QAMessageStatusData() {

    }

    public boolean hasNewMessage() {
        if (msg_status != null) {
            if (msg_status.answers || msg_status.questions || msg_status.follows) {
                return true;
            }
        }
        return false;
    }
}
