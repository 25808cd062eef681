/*
 * Accumulates pages of brief college entries; college_count is the server-side total that
 * getTotalCount reports.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 学校列表
 * 
 */
public class CollegeListData extends ContractBase {
	/** 所有满足条件学校总数*/
	public int college_count;
	public List<College> colleges;
	public long time;

	public void addMore(CollegeListData data) {
		if (data == null) {
			return;
		}
		if (colleges == null || colleges.size() == 0) {
			colleges = data.colleges;
		} else {
			// College defines no equals, so contains matches only the same instance, and an
			// equal-looking college from a new page is still added.
			for (College item : data.colleges) {
				if (!colleges.contains(item)) {
					colleges.add(item);
				}
			}
		}
	}
	
	/**
	 * Empties the list in place; if addMore adopted another container's list, that list is emptied
	 * too.
	 */
	public void clear() {
		if (this.colleges != null) {
			colleges.clear();
		}
	}

	public int getCurrentSize() {
		return colleges == null ? 0 : colleges.size();
	}

	public int getTotalCount() {
		return college_count;
	}
}
