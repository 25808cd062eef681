package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 
 * 学校对比 A B 等
 */
public class CollegeCompare {
	/**
	 * One college with its own list of comparison factors.
	 */
	public String college_name;
	public List<Factors> factors;
	
}
