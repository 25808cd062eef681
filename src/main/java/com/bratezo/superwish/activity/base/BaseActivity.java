/*
 * Base FragmentActivity that gives subclasses toast and message helpers, an error view with retry,
 * and lifecycle logging. onCreate fetches the analytics tracker that onPause and onResume report
 * to, so subclasses must call super.onCreate first. addErrorView must run before showErrorView or
 * hideErrorView, which use the view it creates. Retrying from the error view shows the Loading
 * state and calls refreshData, which is empty here and is overridden by subclasses to reload.
 */
package com.bratezo.superwish.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.analytics.AnalyticsEvents;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.BaseErrorView;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;

public class BaseActivity extends FragmentActivity {
    // 生命周期Tracker
    protected AnalyticsEvents lifecycleTracker;
    /**
     * Created by addErrorView and null until then, so showErrorView and hideErrorView require that
     * call first.
     */
    protected BaseErrorView errorView;
    /**
     * Last type passed to showErrorView.
     */
    protected ErrorType errorType;

    // 显示Toast消息
    public void showToast(int messageId) {
        ToastHelper.getInstance().showBottomTipRes(this, messageId);
    }

    // 显示带类型的自定义Toast消息
    public void showToastWithType(int messageId, ToastType type) {
        ToastHelper.getInstance().showTypedTipRes(this, messageId, type);
    }

    /**
     * Creates a DefaultErrorView wired to ErrorRetryListener and adds it to the parent. Given
     * params are used as they are; otherwise a LinearLayout, RelativeLayout or FrameLayout parent
     * gets a full-size view pushed down by the head bar height dimension. For any other parent
     * type, errorView is still set but is not added to the layout.
     */
    protected void addErrorView(ViewGroup parent, ViewGroup.LayoutParams params) {
        errorView = new DefaultErrorView(parent.getContext());
        errorView.setErrorListener(new ErrorRetryListener(this));

        if (params != null) {
            parent.addView(errorView, params);
        } else {
            if (parent instanceof LinearLayout) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                lp.gravity = Gravity.CENTER;
                lp.topMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                // Inserted at child index 1, just after the first child, so the LinearLayout must
                // already hold at least one child or addView throws.
                parent.addView(errorView, 1, lp);
            } else if (parent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                lp.topMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                parent.addView(errorView, lp);
            } else if (parent instanceof FrameLayout) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                lp.topMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                parent.addView(errorView, lp);
            }
        }
    }

    /**
     * Empty hook called on retry; subclasses override it to reload their data.
     */
    protected void refreshData() {

    }

    protected void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    public void showErrorView(ErrorType type) {
        errorType = type;
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(errorType);
    }

    // 显示Toast消息
    public void showToastText(String message) {
        ToastHelper.getInstance().showBottomTip(this, message);
    }

    // 显示带类型的自定义Toast消息
    public void showToastTextWithType(String message, ToastType type) {
        ToastHelper.getInstance().showTypedTip(this, message, type);
    }

    // 显示一般消息
    public void showMessage(int messageId) {
        ToastHelper.getInstance().showTipRes(this, messageId);
    }

    // 显示带类型的消息
    public void showMessageWithType(int messageId, ToastType type) {
        ToastHelper.getInstance().showTypedTipRes(this, messageId, type);
    }

    // 显示一般消息
    public void showMessageText(String message) {
        ToastHelper.getInstance().showTip(this, message);
    }

    // 显示带类型的消息
    public void showMessageTextWithType(String message, ToastType type) {
        ToastHelper.getInstance().showTypedTip(this, message, type);
    }

    // 隐藏键盘
    public void hideKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // keyboard to hide.
        View focusView = getWindow().peekDecorView();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager)
                    this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's window token identifies this window to the input method manager,
            // and flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onResume and onPause, which call the tracker.
        lifecycleTracker = SuperwishApplication.getAnalytics();
        AppLog.logDebug("Activity", "onCreate ................");
        AppLog.logDebug("BaseActivity", "This is Activity---->" + getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.logDebug("Activity", "onDestroy ................");
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleTracker.onPause(this);
        // Hides the keyboard each time the activity leaves the foreground.
        hideKeyboard();
        AppLog.logDebug("Activity", "onPause ................");
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.onResume(this);
        AppLog.logDebug("Activity", "onResume ................");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLog.logDebug("Activity", "onStart ................");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLog.logDebug("Activity", "onStop ................");
    }
}
