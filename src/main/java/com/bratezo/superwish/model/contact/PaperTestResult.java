/*
 * Test result response holding a result link and a share link.
 */
package com.bratezo.superwish.model.contact;

/**
 * 测试结果
 */
public class PaperTestResult extends ContractBase {
	public String result_url;
	public String share_url;
	
}
