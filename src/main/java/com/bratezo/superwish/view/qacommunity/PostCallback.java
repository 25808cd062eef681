/*
 * Callback that receives a post when one is selected.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.model.contact.Post;

public interface PostCallback {
    void onPostSelected(Post post);
}
