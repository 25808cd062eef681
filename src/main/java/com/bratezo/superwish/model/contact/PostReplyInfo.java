/*
 * One reply under a comment: its author and content plus the replied-to user's id, name, role and
 * anonymity; both anonymity flags count only the value 1 as anonymous.
 */
package com.bratezo.superwish.model.contact;

public class PostReplyInfo {
	public int reply_id;
	public int user_id;

	public String user_name;

    public int role;

    public boolean owner;
    public int anonymous;
    public int replied_anonymous;
    //被回复人的用户ID
    public int replied_user_id;
    public String reply_content;
    public String replied_user_name;
    //被回复人的角色
    public int replied_user_role;
    public boolean isAnonymous() {
        return anonymous == 1;
    }

    public boolean isRepliedAnonymous() {
        return replied_anonymous == 1;
    }
}
