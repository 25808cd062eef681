/*
 * Callback that receives a comment. DeleteResultCallback calls it with the comment that was just
 * deleted.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.model.contact.PostCommentInfo;

public interface PostCommentCallback {
    void onCommentSelected(PostCommentInfo commentInfo);
}
