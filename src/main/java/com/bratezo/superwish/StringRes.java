package com.bratezo.superwish;

/**
 * 字符串资源
 */
public final class StringRes {
	
	/**
     * 分享的标题
     */
    public static final int shared_item_title = R.array.shared_item_title;

	/**
	 * 高考口号
	 */
	public static final int gaokao_slogan = R.array.gaokao_slogan;

    /**
     * 设置页消息推送提示
     */
    public static final int settingfragment_push_set_tips =  R.array.settingfragment_push_set_tips;

}
