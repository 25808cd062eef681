/*
 * Wraps a click listener so that the caller's handler runs first. The dialog is then dismissed
 * only if it is still showing, so a handler that already dismissed it causes no second dismiss.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final Dialog dialog;

    DismissOnClickListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
