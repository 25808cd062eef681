/*
 * User profile response holding personal details, a notification setting, coins and score, with a
 * toString that lists them.
 */
package com.bratezo.superwish.model.contact;

public class UserProfile extends ContractBase {
	/**
	 * Codes for notify_switch.
	 */
	public final static int NOTIFY_SWITCH_OPEN = 1;
	public final static int NOTIFY_SWITCH_CLOSE = 2;
	public final static int NOTIFY_SWITCH_NIGHT = 3;
    public String name;
    public String mobile;
    public UserIcon user_icon;
    public int grade;
    public int sex; // 0 is boy, 1 girl
    public String user_province;
    public String city;
    public String school;
    public int notify_switch;
    public int user_subject;
    public String birthday;
    public int coin_gold;
    public String session_id;
    public String user_id;
    public String screen_name;
    public int uid;
    public String account_src;
    public int score;

    /**
     * Prints every field except uid, with string fields in single quotes, so a null string shows
     * as 'null'. user_icon prints through UserIcon's inherited Object toString, that is its class
     * name and hash.
     */
    @Override
    public String toString() {
    	String profile = "";
    	profile = "UserProfile{"+"name='"+name+"', mobile='"+mobile+
    			"', user_icon="+user_icon+", grade="+grade+", sex="+sex+
    			", user_province='"+user_province+"', city='"+city+"'"+
    			", school='"+school+"', notify_switch="+notify_switch+
    			", user_subject="+user_subject+ ", birthday='"+birthday+"'"+
                ", coin_gold=" + coin_gold + ", session_id='" + session_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", account_src='" + account_src + '\'' +
                ", score=" + score +
                '}';
    	return profile;
    }

    public enum Gender {
        Man, Female, Unknown
    }
}
