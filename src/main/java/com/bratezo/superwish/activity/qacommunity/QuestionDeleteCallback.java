/*
 * Finishes a question deletion in QuestionDetailActivity. On success it shows a done tip,
 * broadcasts a DeletePostEvent for the post over EventBus and closes the activity. On failure it
 * only shows an error tip.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.bean.DeletePostEvent;
import com.bratezo.superwish.util.RequestCallback;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class QuestionDeleteCallback implements RequestCallback {

    final QuestionDetailActivity owner;

    QuestionDeleteCallback(QuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ToastHelper.getInstance().showTypedTip(owner,
                "删除成功",
                ToastType.DONE);
        // Other EventBus subscribers learn of the deletion only through this event, since the
        // activity closes right after.
        EventBus.getDefault().post(DeletePostEvent.build(owner.post));
        owner.finish();
    }

    @Override
    public void onFailure() {
        ToastHelper.getInstance().showTypedTip(owner,
                "删除失败",
                ToastType.ERROR);
    }
}
