/*
 * Handles the outcome of a social share post. Code 200 calls the view's reserve and shows a DONE
 * toast, code -101 shows an ERROR toast, and any other code shows no toast. Every code is logged,
 * and the parent dialog is dismissed if it is showing.
 */
package com.bratezo.superwish.view.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

class ShareResultListener implements SocializeListeners.SnsPostListener{

    final CustomSharedView view;

    ShareResultListener(CustomSharedView view) {

        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int code, SocializeEntity socializeEntity) {
        String errMsg = "";
        // errMsg stays empty for codes other than these two, so the log line then carries only the
        // code.
        if(code == 200){
            errMsg = "\u5206\u4eab\u6210\u529f";
            view.reserve();
            ToastHelper.getInstance().showTypedTip(view.activity, "\u5206\u4eab\u6210\u529f", ToastType.DONE);

        }else if(code == -101){
            errMsg = "\u6ca1\u6709\u6388\u6743";
            ToastHelper.getInstance().showTypedTip(view.activity, "\u6ca1\u6709\u6388\u6743", ToastType.ERROR);
        }

        AppLog.logDebug(CustomSharedView.TAG, "\u5206\u4eab\u7ed3\u679c[" + code + "] " + errMsg);

        if (view.parentDialog != null && view.parentDialog.isShowing()) {
            view.parentDialog.dismiss();
        }
    }
}
