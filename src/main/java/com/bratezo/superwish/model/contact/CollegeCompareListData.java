/*
 * Holds the colleges being compared and pivots their factors into table form on first use.
 * getCompareItemMap builds, once, a map from factor key to values, the ordered list of keys, and
 * one row per college. getKeys and getCompareItemList call it first so that their fields are
 * filled.
 */
package com.bratezo.superwish.model.contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学校对比列表
 * 
 */
public class CollegeCompareListData extends ContractBase {
	public List<CollegeCompare> compare;
	// 项目的名称，第一个是学校
	private List<String> keys;

	// 每个学校一行，第一个是学校名称
	private List<List<String>> compareItemList;

	// 项目名称 -> 各学校对应的值
	private HashMap<String, List<String>> compareItemMap;

	/**
	 * Merges another page; when the current list is empty the incoming list is adopted as is,
	 * otherwise items not already present are appended, and contains falls back to reference
	 * identity since CollegeCompare defines no equals.
	 */
	public void addMore(CollegeCompareListData data) {
		if (data == null) {
			return;
		}
		if (compare == null || compare.size() == 0) {
			compare = data.compare;
		} else {
			for (CollegeCompare item : data.compare) {
				if (!compare.contains(item)) {
					compare.add(item);
				}
			}
		}
	}

	public void clear() {
		if (this.compare != null) {
			compare.clear();
		}
	}

	public List<List<String>> getCompareItemList() {
		getCompareItemMap();
		return compareItemList;
	}

	public HashMap<String, List<String>> getCompareItemMap() {

		// The tables are built only while compareItemMap is null, so later changes by addMore or
		// clear are not reflected; compare must be non-null on this first call.
		if (compareItemMap == null) {

			compareItemMap = new HashMap<String, List<String>>();
			keys = new ArrayList<String>();
			compareItemList = new ArrayList<List<String>>();
			List<String> collegeName = new ArrayList<String>();
			compareItemMap.put(KEY_COLLEGE, collegeName);
			keys.add(KEY_COLLEGE);

			for (CollegeCompare cc : compare) {
				collegeName.add(cc.college_name);

				List<Factors> factorsList = cc.factors;
				List<String> sList = new ArrayList<String>();
				sList.add(cc.college_name);
				// Example: A has factors (x, 1) and (y, 2) and B has (x, 3); the map becomes
				// college key→[A, B], x→[1, 3], y→[2], keys are [college key, x, y], and rows are
				// [A, 1, 2] and [B, 3]. Map values line up with colleges only when every college
				// lists every key.
				for (Factors factor : factorsList) {
					if (compareItemMap.containsKey(factor.key)) {
						compareItemMap.get(factor.key).add(factor.value);
					} else {
						List<String> aList = new ArrayList<String>();
						aList.add(factor.value);
						compareItemMap.put(factor.key, aList);
						keys.add(factor.key);
					}
					sList.add(factor.value);
				}
				compareItemList.add(sList);
			}
		}
		return compareItemMap;
	}

	public static final String KEY_COLLEGE = "学校";

	public int getCurrentSize() {
		return compare == null ? 0 : compare.size();
	}

	/**
	 * No separate total is sent, so the total always equals the loaded count.
	 */
	public int getTotalCount() {
		return getCurrentSize();
	}

	public List<String> getKeys() {
		getCompareItemMap();
		return keys;
	}
}
