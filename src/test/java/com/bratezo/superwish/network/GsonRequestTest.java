/*
 * Checks that a GsonRequest queued through RequestManager turns the version reply into a
 * VersionInfo and turns a non-JSON page from the server into a ParseError.
 */
package com.bratezo.superwish.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.ParseError;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.contact.VersionInfo;
import com.bratezo.superwish.testutil.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GsonRequestTest extends AppTestCase {

    @Test
    public void aJsonReplyBecomesItsContractClassAndAnythingElseAParseError() {
        // Both listeners add to one list, so its size tells whether a reply or an error has come
        // back, and its order tells which request it answered.
        List<Object> replies = new ArrayList<>();
        RequestManager.addToQueue(new GsonRequest<>(ApiUrls.urlVersion, VersionInfo.class, replies::add, replies::add), null);
        await(() -> replies.size() == 1);
        assertEquals("1.0.0", ((VersionInfo) replies.get(0)).app_version);

        // A page the server serves is no contract.
        RequestManager.addToQueue(new GsonRequest<>(server.baseUrl() + "files/college/1.html", VersionInfo.class,
                replies::add, replies::add), null);
        await(() -> replies.size() == 2);
        assertTrue(replies.get(1) instanceof ParseError);
    }
}
