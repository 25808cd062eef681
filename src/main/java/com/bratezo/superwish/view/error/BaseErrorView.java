/*
 * Base for a frame layout that shows an error, empty-data or loading state. Subclasses decide how
 * each ErrorType is drawn in setErrorType and set the refresh button's text in
 * setRefreshButtonTextID. The base class only stores what callers set in fields for subclasses to
 * read: message and image resource ids, two click listeners and a retry listener. None of its
 * setters redraws anything.
 */
package com.bratezo.superwish.view.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 错误/空数据/加载中视图的基类。子类根据 errorType 显示对应的状态。
 */
public abstract class BaseErrorView extends FrameLayout {
    protected ErrorType errorType;
    /**
     * 0 until setEmptyDataResId is called.
     */
    protected int messageResId;
    protected int imageResId;
    protected OnClickListener contentClickListener;
    protected OnClickListener refreshClickListener;
    /**
     * Package-private, unlike the other fields, so only classes in this package can read it.
     */
    ErrorRetryListener errorRetryListener;

    public BaseErrorView(Context context) {
        super(context);
    }

    public BaseErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setErrorType(ErrorType errorType);

    public abstract void setRefreshButtonTextID(int resId);

    public ErrorType getErrorType() {
        // Null until a subclass's setErrorType assigns errorType.
        return errorType;
    }

    public void setErrorListener(ErrorRetryListener listener) {
        errorRetryListener = listener;
    }

    public void setEmptyDataResId(int resId) {
        messageResId = resId;
    }

    public void setEmptyDataImageResId(int resId) {
        imageResId = resId;
    }

    public void setOnNoDataClickListener(OnClickListener listener) {
        contentClickListener = listener;
    }

    public void setOnRefreshButnClickListener(OnClickListener listener) {
        refreshClickListener = listener;
    }
}
