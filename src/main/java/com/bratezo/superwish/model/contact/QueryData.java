/*
 * Response carrying a list of query strings.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class QueryData extends ContractBase {
    public List<String> querys;

    public QueryData() {

    }
}
