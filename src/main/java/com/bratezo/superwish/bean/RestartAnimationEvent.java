package com.bratezo.superwish.bean;

/**
 * 用于重启动画
 */
public class RestartAnimationEvent extends BaseEvent{

}
