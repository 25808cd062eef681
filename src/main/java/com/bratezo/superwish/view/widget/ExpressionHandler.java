/*
 * Handler that routes messages to an ExpressionView: what 1 sets the expression named by the
 * message's string object, what 2 performs a backspace with it, and any other value is ignored.
 */
package com.bratezo.superwish.view.widget;

import android.os.Handler;
import android.os.Message;

class ExpressionHandler extends Handler {
    final ExpressionView view;

    ExpressionHandler(ExpressionView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // The payload must be a String or null, or the cast throws.
        String ohter = (String) msg.obj;
        if (what == 1) {
            view.setExpression(ohter);
        } else if (what == 2) {
            view.onBackspace(ohter);
        }
    }
}
