/*
 * Accumulates pages of majors, with major_count as the total reported by the server.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 专业列表
 * 
 */
public class MajorListData extends ContractBase {
	/** 所有满足条件专业总数*/
	public int major_count;
	public List<Major> majors;
	public long time;

	public void addMore(MajorListData data) {
		if (data == null) {
			return;
		}
		if (majors == null || majors.size() == 0) {
			majors = data.majors;
		} else {
			// Major has no equals, so contains compares by reference and majors repeated across
			// pages are appended again.
			for (Major item : data.majors) {
				if (!majors.contains(item)) {
					majors.add(item);
				}
			}
		}
	}
	
	public void clear() {
		if (this.majors != null) {
			majors.clear();
		}
	}

	public int getCurrentSize() {
		return majors == null ? 0 : majors.size();
	}

	public int getTotalCount() {
		return major_count;
	}
}
