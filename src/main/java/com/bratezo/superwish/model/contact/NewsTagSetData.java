/*
 * Response carrying a list of news tag strings.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class NewsTagSetData extends ContractBase{
    public List<String> tags;
}
