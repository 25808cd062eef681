/*
 * Lazily creates one DefaultErrorView and returns that same instance on every later call.
 */
package com.bratezo.superwish.view.error;

import android.content.Context;

public class ErrorViewFactory {
    private static DefaultErrorView instance;

    private ErrorViewFactory() {
    }

    public static BaseErrorView getErrorView(Context context) {
        // Only the first call's Context is used to build the view; the contexts passed on later
        // calls are ignored.
        if (instance == null) {
            instance = new DefaultErrorView(context);
        }
        return instance;
    }
}
