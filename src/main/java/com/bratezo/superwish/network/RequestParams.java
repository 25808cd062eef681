/*
 * String map whose with method puts a pair and returns the map itself, for chained calls.
 */
package com.bratezo.superwish.network;

import java.util.HashMap;

public class RequestParams extends HashMap<String, String> {

    private static final long serialVersionUID = 2222222222222222L;

    public RequestParams with(final String key, final String value) {
        this.put(key, value);
        return this;
    }
}
