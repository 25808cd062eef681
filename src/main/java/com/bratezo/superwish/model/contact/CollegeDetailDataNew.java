/*
 * Models the college detail response in a second shape: images are ImageInfo, comments are a flat
 * list, there is a single CollegeLines, and college_id is included. Nested Major, CommentItem,
 * Employment and MajorSalary types give the layouts the JSON fills.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 学校详情
 * 
 */
public class CollegeDetailDataNew extends ContractBase {

	/**
	 * 学校id
	 */
	public int college_id;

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
	public ImageInfo college_icon;
	/**
	 * 学校背景图
	 */
	public ImageInfo back_cover;
	/**
	 * 完整学科名字
	 */
	public static class Major {
		/**
		 * Inside this class the name Major resolves to this nested type, so important_majors holds
		 * entries with only MajorStr, not the top-level Major with id and name.
		 */
		public String MajorStr;
	}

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
	public static class CommentItem {
		/**
		 * The icon here is a full ImageInfo, unlike the UserIcon used by Comment.
		 */
		public ImageInfo user_icon;
		public String user_name;
		public String content;
	}
	public List<CommentItem> comments;

	/**
	 * 分数线
	 */
	public CollegeLines lines;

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
	 * salary stays a string, as in CollegeDetailData.MajorSalary.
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
