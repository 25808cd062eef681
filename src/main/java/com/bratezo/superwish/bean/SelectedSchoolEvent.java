package com.bratezo.superwish.bean;

/**
 * 选择界面选择了学校
 */
public class SelectedSchoolEvent extends BaseEvent{

}
