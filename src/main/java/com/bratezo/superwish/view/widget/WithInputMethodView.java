/*
 * Layout that lets the Back key close an attached dialog before the input method can consume it.
 * With a dialog set through setRelativeDlg, Back is tracked from its first press, and on a
 * matching release that was not cancelled, the soft keyboard is hidden and the dialog dismissed.
 * Without a dialog, keys pass through unchanged.
 */
package com.bratezo.superwish.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public class WithInputMethodView extends RelativeLayout {
    private Dialog dialog;

    public WithInputMethodView(Context context) {
        super(context);
    }


    public WithInputMethodView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
    }

    public WithInputMethodView(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Pre-IME dispatch runs before the input method sees the key, so Back closes the dialog even
     * while the keyboard is open.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (dialog != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                // Consuming the first down and tracking it means a later up counts only if it
                // belongs to the same press; repeated downs fall through to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP
                        && !event.isCanceled() && state.isTracking(event)) {
                    // The keyboard is hidden before dismissing, while this view still has its
                    // window token.
                    hideInputMethod();
                    dialog.dismiss();
                    return true;
                }
            }
            // With no dispatcher state, or for other Back events, the default path runs.
            return super.dispatchKeyEventPreIme(event);
        } else {
            return super.dispatchKeyEventPreIme(event);
        }
    }


    public void setRelativeDlg(Dialog dialog) {
        this.dialog = dialog;
    }
}
