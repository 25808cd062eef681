/*
 * A major's id and name, also usable as a standalone response through ContractBase.
 */
package com.bratezo.superwish.model.contact;

/**
 * 专业
 *
 */
public class Major extends ContractBase {
	public int major_id;
	public String major_name;
}
