package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 分数线
 */
public class CollegeLines extends ContractBase {

	/**
	 * 批次
	 */
	public String pici;

	/**
	 * 最近几年分数线
	 */
	public List<YearLine> lines;
	/**
	 * 几年一本线
	 */
	public List<YearLine> yiben_lines;
	/**
	 * 几年二本线
	 */
	public List<YearLine> erben_lines;

	/**
	 * 各专业分数线 在 年份分数线 之外
	 */
	public List<MajorLine> major_lines;

	/**
	 * 默认-1表明不存在 expect_line
	 */
	public float possibility = -1f;
	/**
	 * 专业预计
	 */
	public int expect_line;
	/**
	 * 一本预计
	 */
	public int yiben_expect_line;
	/**
	 * 二本预计
	 */
	public int erben_expect_line;
	/**
	 * 一本有效的概率
	 */
	public float yiben_possibility;

	/**
	 * 二本有效的概率
	 */
	public float erben_possibility;

	/**
	 * One score line for one year.
	 */
	public static class YearLine {
		/**
		 * 年份
		 */
		public int year;
		/**
		 * 对应年份的分数线
		 */
		public int line;
	}

	/**
	 * A major's plan and its score lines across years.
	 */
	public static class MajorLine {
		/**
		 * 专业名称
		 */
		public String major_name;
		/**
		 * 招生计划
		 */
		public int recruit_plan;
		/**
		 * 专业各年的分数线
		 */
		public List<YearLine> lines;
	}

}
