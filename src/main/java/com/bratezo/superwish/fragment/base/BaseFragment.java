/*
 * Base fragment for the app's screens. It holds the host activity from onAttach until onDetach,
 * reports page start and end to the analytics object obtained in onCreate, and sends tip messages
 * through ToastHelper only while an activity is attached. A subclass that wants an error page
 * first calls addErrorView with its root layout. After that, showErrorView and hideErrorView
 * toggle that page, and a retry sets the Loading type and calls reload, which subclasses override
 * to fetch again.
 */
package com.bratezo.superwish.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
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

/**
 * 自定义Fragment的封装
 */
public class BaseFragment extends Fragment {
    /**
     * Fetched in onCreate and used by onResume and onPause, which the lifecycle always runs after
     * onCreate.
     */
    protected AnalyticsEvents pageTracker;
    /**
     * Null until addErrorView runs; setEmptyDataRes, showErrorView and hideErrorView do nothing
     * while it is null.
     */
    protected BaseErrorView errorView;
    /**
     * Last type given to showErrorView, updated only when an error view exists.
     */
    protected ErrorType errorType;
    /**
     * Non-null only between onAttach and onDetach; every tip method checks it before calling
     * ToastHelper.
     */
    protected Activity activity;

    /**
     * 显示toast消息
     *
     * @param resId   字符串资源ID.
     */
    public void showToast(int resId) {
        // A detached fragment drops the tip silently, because ToastHelper needs an Activity.
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showBottomTipRes(getHostActivity(), resId);
        }
    }

    /**
     * 显示toast消息
     *
     * @param resId   字符串资源ID.
     * @param msgType 消息类型，见{@link ToastType}
     */
    public void showToast(int resId, ToastType msgType) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTypedTipRes(getHostActivity(), resId, msgType);
        }
    }

    /**
     * 显示toast消息
     *
     * @param msg 字符串消息
     */
    public void showToast(String msg) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showBottomTip(getHostActivity(), msg);
        }
    }

    public void showToast(String msg, ToastType msgType) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTypedTip(getHostActivity(), msg, msgType);
        }
    }

    /**
     * The snackbar variants reach ToastHelper the same way; the typed forms make the same calls as
     * the typed showToast forms.
     */
    public void showSnackbar(int resId) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTipRes(getHostActivity(), resId);
        }
    }

    public void showSnackbar(int resId, ToastType msgType) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTypedTipRes(getHostActivity(), resId, msgType);
        }
    }

    public void showSnackbar(String msg) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTip(getHostActivity(), msg);
        }
    }

    public void showSnackbar(String msg, ToastType msgType) {
        if (getHostActivity() != null) {
            ToastHelper.getInstance().showTypedTip(getHostActivity(), msg, msgType);
        }
    }

    /**
     * Takes effect only after addErrorView has created the view; before that the resource ids are
     * dropped.
     */
    protected void setEmptyDataRes(int imageResId, int textResId) {
        if (errorView != null) {
            errorView.setEmptyDataImageResId(imageResId);
            errorView.setEmptyDataResId(textResId);
        }
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean needsHeadbar() {
        return false;
    }

    /**
     * 重新加载
     */
    protected void reload() {

    }

    /**
     * 添加错误页面
     */
    public void addErrorView(ViewGroup root) {
        // Null params select the default placement, which picks params from the root's layout
        // type.
        addErrorView(root, null);
    }

    /**
     * 添加错误页面
     */
    protected void addErrorView(ViewGroup root, ViewGroup.LayoutParams layoutParams) {
        // Each call creates a new view and replaces the field, so calling twice adds two views and
        // only the newest one is shown, hidden or given a type.
        errorView = new DefaultErrorView(root.getContext());
        // Retry goes through RetryErrorListener, which shows Loading and then calls reload.
        errorView.setErrorListener(new RetryErrorListener(this));
        // Default placement fills the root and keeps a top margin of the shared head bar height,
        // so the bar stays visible. A root that is none of these three types gets no error view
        // added.
        if (layoutParams == null) {
            if (root instanceof LinearLayout) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                // Index 0 makes it the first child of a LinearLayout. RelativeLayout and
                // FrameLayout add it last, which draws it above the existing children.
                root.addView(errorView, 0, linearParams);
            } else if (root instanceof RelativeLayout) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                relativeParams.topMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                root.addView(errorView, relativeParams);
            } else if (root instanceof FrameLayout) {
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameParams.topMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.view_shared_headbar_height);
                root.addView(errorView, frameParams);
            }
        } else {
            // Caller's params are used as given; a LinearLayout still receives the view at index
            // 0.
            if (root instanceof LinearLayout) {
                root.addView(errorView, 0, layoutParams);
            } else {
                root.addView(errorView, layoutParams);
            }
        }
    }

    /**
     * 隐藏错误页面
     */
    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误页面
     */
    public void showErrorView(ErrorType errorType) {
        // Visibility is set before the type, and nothing changes when addErrorView has not run.
        if (errorView != null) {
            this.errorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(this.errorType);
        }
    }

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cached so getHostActivity can return it; onDetach clears it.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPause and onResume dereference this without a null check.
        pageTracker = SuperwishApplication.getAnalytics();
        // Logs the concrete subclass name under the tag "BaseActivity".
        AppLog.logDebug("BaseActivity", "This is Fragment---->" + getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here getHostActivity returns null, so tips are skipped and hideSoftInput must not
        // be called.
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subclass's simple name is the page key, so it pairs with the onPageStart call in
        // onResume.
        pageTracker.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same key as onPause, for example "CollegeAdmitFragment" for both calls.
        pageTracker.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void hideSoftInput() {
        // Needs an attached fragment, because the host activity is dereferenced directly.
        // peekDecorView returns null before the window has a decor view, and then there is nothing
        // to hide.
        View view = getHostActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getHostActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
