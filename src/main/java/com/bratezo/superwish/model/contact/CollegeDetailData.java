/*
 * Models the full college detail response, using ContractBase for the status check and grouping
 * profile text, counts, images, majors, comments, score lines and employment figures. Images reuse
 * College.CollegeIcon, score lines use CollegeLines, and employment nests per-major salary
 * entries.
 */
package com.bratezo.superwish.model.contact;

import com.bratezo.superwish.model.contact.College.CollegeIcon;

import java.util.List;

/**
 * 
 * 学校详情
 * 
 */
public class CollegeDetailData extends ContractBase {
	
	/**
	 * 学校名字
	 */
	public String college_name;
	/**
	 * 学校介绍
	 */
	public String college_description;
	/**
	 * 重点学科数
	 */
	public int important_major_num;
	/**
	 * 硕士点
	 */
	public int master_num;
	/**
	 * 博士点
	 */
	public int doctor_num;
	/**
	 * 男:女
	 */
	public List<Float> sex_rate;
	/**
	 * 学校图标
	 */
	public CollegeIcon college_icon;
	/**
	 * 学校背景图
	 */
	public CollegeIcon back_cover;
	/**
	 * 学校重点学科
	 */
	public List<Major> important_majors;
	
	/**
	 * 特色专业
	 */
	public List<String> special_majors;
	
	/**
	 * 标签
	 */
	public List<String> tags;
	/**
	 * 评论
	 */
	public Comment collegecomment;
	/**
	 * 分数线 大类
	 */
	public CollegeLines scienceLines;
	
	/**
	 * Score lines paired with scienceLines; both use the CollegeLines shape.
	 */
	public CollegeLines artLines;

	/**
	 * 学校电话
	 */
	public String telnum;
	/**
	 * 学校地址
	 */
	public String address;
	
	/**
	 * 学校排名
	 */
	public int ranking;
	
	/**
	 * 是否被关注 
	 */
	public boolean followed;
	
	/**
	 * 所属管理
	 */
	public String belong_to;
	
	/**
	 * 学校层次
	 */
	public String college_type;
	
	/**
	 * 就业
	 */
	public Employment employment;
	
	/**
	 * 分享的url
	 */
	public String share_url;
	
	/**
	 * 薪资排名
	 */
	public static class Employment {
		
		/**
		 * 半年就业率
		 */
		public int half_year_employment_ratio;
		/**
		 * 半年就业薪资
		 */
		public int half_year_salary;
		/**
		 * 专业薪资排名
		 */
		public List<MajorSalary> salary_rank;
		
	}
	
	/**
	 * One entry of salary_rank; salary is kept as text, unlike the integer half_year_salary.
	 */
	public static class MajorSalary {
		public String major_name;
		public String salary;
	}
	
	public static class ImportantMajor {
		public int major_id;
		public String major_name;
	}
}
