package com.bratezo.superwish.bean;

/**
 * 用户登录事件
 */
public class SignInEvent extends BaseEvent {

}
