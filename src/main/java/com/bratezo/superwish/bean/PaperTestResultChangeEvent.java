package com.bratezo.superwish.bean;

/**
 * 用于通知测试的界面，对应的测试已经从未测试转变为已经测试过，即测试有结果了
 */
public class PaperTestResultChangeEvent extends BaseEvent{

}
