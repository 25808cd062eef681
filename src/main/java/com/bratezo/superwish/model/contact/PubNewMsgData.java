/*
 * Response saying whether new messages exist, and their total count.
 */
package com.bratezo.superwish.model.contact;

public class PubNewMsgData extends ContractBase {
	
	public boolean has_new_msg;
    public int msg_total;

    public boolean hasNewMsg() {
        return has_new_msg;
    }

    public int getMessageTotal() {
        return msg_total;
    }

}
