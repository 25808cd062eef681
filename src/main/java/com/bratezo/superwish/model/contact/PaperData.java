package com.bratezo.superwish.model.contact;

import java.util.List;

/**
 * 试题列表
 *
 */
public class PaperData extends ContractBase {
	/** 试题总数*/
	public int paper_count;
	public List<Paper> papers;
	
	/**
	 * The first non-empty page is adopted by reference. Later items already present, found through
	 * equals, are skipped.
	 */
	public void addMore(PaperData data) {
		if (data == null) {
			return;
		}
		if (papers == null || papers.size() == 0) {
			papers = data.papers;
		} else {
			for (Paper item : data.papers) {
				if (!papers.contains(item)) {
					papers.add(item);
				}
			}
		}
	}
	
	public void clear() {
		if (this.papers != null) {
			papers.clear();
		}
	}

	public int getCurrentSize() {
		return papers == null ? 0 : papers.size();
	}

	/**
	 * Same as the loaded count. paper_count is not used here.
	 */
	public int getTotalCount() {
		return getCurrentSize();
	}
}
