/*
 * A picker made of one vertical wheel plus OK and Cancel controls, which starts hidden. Content
 * comes from either a caller's adapter or a list of strings, each with a starting position, and
 * callers read the choice through getCurrentItem. The OK and Cancel listeners and the
 * WheelResultListener are held by this view, and hideWheel also dismisses a parent dialog set
 * through setParentDialog.
 */
package com.bratezo.superwish.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.spinnerwheel.WheelVerticalView;
import com.bratezo.superwish.view.widget.spinnerwheel.adapter.AbstractWheelAdapter;

import java.util.List;

/**
 * 普通wheel控件，可以用作各种列表选择，选择完毕后要取出相应的值，对外提供一个wheel选择后的监听器
 * 
 */
public class CustomeWheelView extends RelativeLayout {
    protected WheelVerticalView wheel;
    private Dialog dialog;

    /**
     * Both are field initialisers, so they already exist when initView attaches them during the
     * constructor.
     */
    private OnClickListener cancelListener = new WheelCancelClickListener(this);
    private OnClickListener okListener = new WheelOkClickListener(this);
    /**
     * Package-visible; it stays null if setWheelListener is never called.
     */
    WheelResultListener wheelListener;

    public CustomeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public CustomeWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CustomeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Order matters: inflateStub runs after the layout is inflated, so the stub exists, and before
     * the main wheel is looked up; subclass fields with initialisers are not yet set at that
     * point. The view ends GONE, and since no dialog is set yet, hideWheel only changes visibility
     * here.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_custome_wheel_view, this);
        ViewStub viewStub = (ViewStub) findViewById(R.id.customer_wheel_viewstub);
        inflateStub(viewStub);
        wheel = (WheelVerticalView) findViewById(R.id.customer_wheel);
        wheel.setCurrentItem(0);
        hideWheel();
        View tvOk = findViewById(R.id.customer_wheel_ok_tv);
        tvOk.setOnClickListener(okListener);
        View tvCancel = findViewById(R.id.customer_wheel_cancel_tv);
        tvCancel.setOnClickListener(cancelListener);
    }

    /**
     * 给自定义的wheel 的second wheel inflate一些自定义的内用，如果要默认的样式，不用覆写此方法。
     * 
     * */
    protected void inflateStub(ViewStub viewStub) {
    }

    /**
     * 设置adapter到此wheel
     * 
     * @param adapter
     *            要设置的adapter
     * @param pos
     *            要默认初始显示的位置
     * */
    public void setAdapterAt(AbstractWheelAdapter adapter, int pos) {
        // pos goes straight to the wheel with no range check against the adapter's size.
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(pos);
    }

    /**
     * 设置string 列表的实现，使用默认的Adapter，并显示指定位置的值
     * */
    public void setStringListAt(List<String> list, int pos) {
        WheelStringAdapter adapter = new WheelStringAdapter(this, getContext(), list);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(pos);
    }

    /**
     * 显示此自定义wheel
     * */
    public void showWheel() {
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏此自定义wheel
     * */
    public void hideWheel() {
        // Hiding also closes the parent dialog when it is showing, so the picker and its dialog go
        // away together.
        setVisibility(View.GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取wheel中当前选中值的index
     * */
    public int getCurrentItem() {
        return wheel.getCurrentItem();
    }

    /**
     * 设置父dialog，隐藏此view时一并关闭
     * */
    public void setParentDialog(Dialog parentDialog) {
        dialog = parentDialog;
    }

    /**
     * 将列表作为所要显示的源，此接口会重新设置当前选择位置到第一个。
     */
    public void setStringListAdapter(List<String> list) {
        setStringListAt(list, 0);
    }

    /**
     * 动态设置此view的adapter
     * */
    public void setViewAdapter(AbstractWheelAdapter mainAdapter) {
        setAdapterAt(mainAdapter, 0);
    }

    /**
     * 设置wheel选择结果的监听器
     * */
    public void setWheelListener(WheelResultListener wheelListener) {
        this.wheelListener = wheelListener;
    }

}
