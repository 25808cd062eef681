/*
 * Response holding the session id string.
 */
package com.bratezo.superwish.model.contact;

public class SessionInfo extends ContractBase {
    public String session_id;

    public SessionInfo() {

    }
}
