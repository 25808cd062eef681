/*
 * Shows custom Toast tips built from inflated layouts: plain text, text with an image, a typed
 * icon, or a follow-style view. A single shared instance keeps only the most recent Toast. Each
 * show call cancels the previous Toast before it builds a new one, so tips replace each other
 * instead of queuing. Every entry point returns silently on a null context. Resource-ID variants
 * resolve the string, then pass it to the text-based methods.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratezo.superwish.R;

public class ToastHelper {

    private static ToastHelper instance = new ToastHelper();
    /**
     * Only the latest Toast is kept, and dismiss() uses it to cancel the visible tip before the
     * next one is shown.
     */
    private Toast toast;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    public void showTipRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        // Only the no-internet message gets the network image. Every other string resource is
        // shown as a centered text tip.
        if (resId == R.string.no_internet_available) {
            showImageTipAt(context, context.getResources().getString(resId), R.drawable.empty_network, Gravity.CENTER);
        } else {
            showTextTip(context, context.getResources().getString(resId), Gravity.CENTER);
        }
    }

    public void showImageTipRes(Context context, int resId, int imageId) {
        if (context == null) {
            return;
        }
        showImageTipAt(context, context.getResources().getString(resId), imageId, Gravity.CENTER);
    }

    public void showTypedTipRes(Context context, int resId, ToastType type) {
        if (context == null) {
            return;
        }
        showTypedTip(context, context.getResources().getString(resId), type);
    }

    public void showTip(Context context, String tip) {
        if (context == null) {
            return;
        }
        showTextTip(context, tip, Gravity.CENTER);
    }

    public void showImageTip(Context context, String tip, int imageId) {
        if (context == null) {
            return;
        }
        showImageTipAt(context, tip, imageId, Gravity.CENTER);
    }

    /**
     * Only Gravity.CENTER is honoured as given. Any other value places the tip at the bottom,
     * lifted 70 dp from the edge.
     */
    public void showImageTipAt(Context context, String tip, int imageId, int gravity) {
        if (context == null) {
            return;
        }

        // Cancels the current tip first, so a new one appears at once instead of waiting for the
        // old one to time out.
        dismiss();

        toast = new Toast(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tipView = mInflater.inflate(R.layout.view_shared_toast_with_image_tipview, null);
        TextView tvTipText = (TextView) tipView.findViewById(R.id.toast_tip_text);
        tvTipText.setText(tip);
        ImageView ivTipImage = (ImageView) tipView.findViewById(R.id.toast_tip_image);
        ivTipImage.setImageResource(imageId);

        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dpToPx(context, 70));
        }
        toast.setView(tipView);
        toast.show();
    }

    /**
     * ERROR, DONE and ATTENTION map to their icons. DEFAULT leaves imageId at 0, which selects the
     * plain centered text tip.
     */
    public void showTypedTip(Context context, String tip, ToastType type) {
        if (context == null) {
            return;
        }
        int imageId = 0;
        switch (type) {
            case ATTENTION:
                imageId = R.drawable.toast_attention;
                break;
            case ERROR:
                imageId = R.drawable.toast_error;
                break;
            case DONE:
                imageId = R.drawable.toast_done;
                break;
            default:
                break;
        }
        if (imageId > 0) {
            showImageTip(context, tip, imageId);
        } else {
            showTip(context, tip);
        }
    }

    /**
     * Cancels without dropping the reference. clearToast() also sets it to null.
     */
    public void dismiss() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showBottomTipRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        showTextTip(context, context.getResources().getString(resId), Gravity.BOTTOM);
    }

    public void showBottomTip(Context context, String tip) {
        if (context == null) {
            return;
        }
        showTextTip(context, tip, Gravity.BOTTOM);
    }

    /**
     * Uses the same placement rule as showImageTipAt: CENTER as given, anything else at the bottom
     * 70 dp up.
     */
    public void showTextTip(Context context, String tip, int gravity) {
        if (context == null) {
            return;
        }

        this.dismiss();

        toast = new Toast(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tipView = mInflater.inflate(R.layout.view_shared_toast_tipview, null);
        TextView tvTipText = (TextView) tipView.findViewById(R.id.toast_tip_text);
        tvTipText.setText(tip);
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dpToPx(context, 70));
        }
        toast.setView(tipView);
        toast.show();
    }

    public void clearToast() {
        dismiss();
        toast = null;
    }

    /**
     * Uses the follow layout and its own text view ID, with the same replace-and-position rules as
     * the other tips.
     */
    public void showFollowTip(Context context, String tip, int gravity) {
        if (context == null) {
            return;
        }

        this.dismiss();

        toast = new Toast(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tipView = mInflater.inflate(R.layout.view_follow_toast_tipview, null);
        TextView tvTipText = (TextView) tipView.findViewById(R.id.followtoast_tip);
        tvTipText.setText(tip);
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dpToPx(context, 70));
        }
        toast.setView(tipView);
        toast.show();
    }
}
