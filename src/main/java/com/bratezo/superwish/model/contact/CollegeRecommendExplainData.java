/*
 * Response carrying the recommendation explanation text alongside the shared status fields.
 */
package com.bratezo.superwish.model.contact;

/**
 * 推荐说明
 * 
 */
public class CollegeRecommendExplainData extends ContractBase {
	public String explain;
}
