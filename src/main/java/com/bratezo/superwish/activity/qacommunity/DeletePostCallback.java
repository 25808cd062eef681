/*
 * Handles a post chosen from the question screen's more-operations menu by broadcasting a
 * DeletePostEvent for it on the default EventBus, then closing that question screen.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.view.qacommunity.PostCallback;

import de.greenrobot.event.EventBus;

class DeletePostCallback implements PostCallback {

    final QuestionDetailActivity activity;

    DeletePostCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostSelected(Post post) {
        EventBus.getDefault().post( DeletePostEvent.build(post));
        activity.finish();
    }
}
