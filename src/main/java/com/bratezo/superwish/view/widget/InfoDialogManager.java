/*
 * Process-wide holder of at most one InfoDialog at a time: showing a new one first dismisses and
 * forgets the old one. The context is kept in a WeakReference and replaced on every getInstance
 * call, so each show uses the context passed most recently.
 */
package com.bratezo.superwish.view.widget;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

import com.bratezo.superwish.R;

public class InfoDialogManager {
    private static InfoDialogManager instance;
    // Held weakly so a destroyed activity can be collected.
    private WeakReference<Context> contextRef;
    private InfoDialog dialog;

    private InfoDialogManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static InfoDialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new InfoDialogManager(context);
        }
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public Dialog showDialog(boolean isLoading, String text) {
        InfoDialog dg = null;
        try {
            if (dialog != null) {
                try {
                    // Errors while dismissing the old dialog are ignored so a new one can still be
                    // shown.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                dialog = null;
            }
            dialog = new InfoDialog(this, contextRef.get(), R.style.Dialog);
            dialog.setLoading(isLoading, text);
            // Neither Back nor outside touches close it; only dismissDialog or dismissing the
            // returned Dialog does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dg = dialog;
        } catch (Throwable e) {
        }
        return dg;
    }

    /**
     * The reference is dropped after dismissing, and also if dismissing throws.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            dialog = null;
        }
    }

    /**
     * Forgets the dialog without dismissing it, so a showing dialog stays on screen and
     * dismissDialog can no longer close it.
     */
    public void reset() {
        dialog = null;
    }
}
