package com.bratezo.superwish.bean;

/**
 * 个人信息事件
 */
public class UserProfileEvent extends BaseEvent {

}
