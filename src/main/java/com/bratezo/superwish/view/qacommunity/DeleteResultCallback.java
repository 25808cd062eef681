package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.util.RequestCallback;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

/**
 * Result of deleting the header's comment. It shows a success or failure toast, and on success also
 * passes the comment to deleteCommentCallback.
 */
class DeleteResultCallback implements RequestCallback {

    final PostHeaderView headerView;

    DeleteResultCallback(PostHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onSuccess() {
        ToastHelper.getInstance().showTypedTip(headerView.getContext(), "\u5220\u9664\u6210\u529f",
                ToastType.DONE);
        // deleteCommentCallback is optional; without it, success only shows the toast.
        if (headerView.deleteCommentCallback != null) {
            headerView.deleteCommentCallback.onCommentSelected(headerView.comment);
        }
    }

    @Override
    public void onFailure() {
        ToastHelper.getInstance().showTypedTip(headerView.getContext(), "\u5220\u9664\u5931\u8d25",
                ToastType.ERROR);
    }
}
