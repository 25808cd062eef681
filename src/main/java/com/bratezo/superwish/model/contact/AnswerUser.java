package com.bratezo.superwish.model.contact;

/**
 * 回答用户
 */
public class AnswerUser {
	/**
	 * 用户id
	 */
	public int user_id;
	/**
	 * 用户姓名
	 */
	public String user_name;
	/**
	 * 用户性别
	 */
	public int sex;
	/**
	 *用户头像 
	 */
	public ImageInfo user_icon;
}
