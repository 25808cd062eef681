/*
 * Search response listing the majors that match a query.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class MajorSearchData extends ContractBase {
	public List<Major> majors;
}
