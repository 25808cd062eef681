package com.bratezo.superwish.model.contact;

/**
 * 因子
 */
public class Factors {
	/**
	 * 因子
	 */
	public String key;
	
	/**
	 * 值
	 */
	public String value;
}
