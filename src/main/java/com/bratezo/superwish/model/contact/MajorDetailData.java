/*
 * Major detail response with code, description, study path, employment figures reusing
 * CollegeDetailData.Employment, college rankings within the major, follow state and share link.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 专业详情
 * 
 */
public class MajorDetailData extends ContractBase {

	/**
	 * 专业代码
	 */
	public String major_code;

	/**
	 * 专业名称
	 */
	public String major_name;
	/**
	 * 专业介绍
	 */
	public String major_description;
	/**
	 * 探索路径-学习年限
	 */
	public String years;
	/**
	 * 探索路径-主要课程
	 */
	public String courses;

	/**
	 * 就业状况及薪资水平
	 *
	 */
	public List<CollegeDetailData.Employment> employment;
	/**
	 * 该专业下学校的排名
	 */
	public static class Ranking{
		public int college_id;
		public String college_name;
		public String rank;
	}
	
	/**
	 * Each rank is a string, and entries keep the order in which they were received.
	 */
	public List<Ranking> ranking;
	/**
	 * 是否被关注 
	 */
	public boolean followed;
	
	/**
	 * 分享的url
	 */
	public String share_url;
}
