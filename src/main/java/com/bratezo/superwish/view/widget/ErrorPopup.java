/*
 * Shows a small non-focusable popup either as a centred loading indicator or as a text message
 * dropped below an anchor view that hides itself after a delay. All views are inflated once in the
 * constructor and reused for every show. The auto-hide is a single Runnable posted on a Handler,
 * so each new message cancels the pending dismissal of the previous one before scheduling its own.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.config.AppConfig;

public class ErrorPopup {
    /**
     * Auto-hide time in milliseconds used by showText.
     */
    private static final int DEFAULT_DELAY = 2000;
    PopupWindow popup;
    private TextView textView;
    private ImageView imageView;
    private Handler handler;
    /**
     * One shared instance, so removeCallbacks can find and cancel a dismissal posted by an earlier
     * show.
     */
    private Runnable dismissTask = new ErrorPopupDismisser(this);
    private Context context;
    private View loadingView;
    private View contentView;

    public ErrorPopup(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // The Handler is bound to the looper of the constructing thread, so the delayed dismissal
        // runs on that thread.
        handler = new Handler();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.view_shared_error_popupwindowerrorview, null);
        textView = (TextView) contentView
                .findViewById(R.id.popupwindow_error_text);
        imageView = (ImageView) contentView
                .findViewById(R.id.popupwindow_error_image);
        loadingView = contentView.findViewById(R.id.popupwindow_loading_view);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not closed by outside touches, so the screen underneath keeps input
        // and only dismiss() or the timer close it.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void showAtCenter(View parent) {
        try {
            // Loading mode shows only the progress view; the text and image are hidden.
            loadingView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public void showText(View anchor, int stringId) {
        // No icon and the default 2000 ms delay.
        showTextWithIconAndDelay(anchor, stringId, 0, DEFAULT_DELAY);
    }

    public void showTextWithIcon(View anchor, int stringId, int delay) {
        showTextWithIconAndDelay(anchor, stringId, 0, delay);
    }

    public void showTextWithIconAndDelay(View anchor, int stringId, int drawableResourceId, int delay) {
        textView.setText(context.getResources().getString(stringId));
        // An id of zero or below leaves the image view unchanged, so an icon from an earlier call
        // stays.
        if (drawableResourceId > 0) {
            imageView.setImageResource(drawableResourceId);
        }
        popup.showAsDropDown(anchor);
        // Any pending dismissal is cancelled first so an earlier, shorter timer cannot close this
        // message early; a delay of zero or less keeps the popup up until dismiss() is called.
        handler.removeCallbacks(dismissTask);
        if (delay > 0) {
            handler.postDelayed(dismissTask, delay);
        }
        contentView.setBackgroundResource(R.drawable.promptbox_biack_bg);
    }
}
