/*
 * Extends the single-wheel picker with a second vertical wheel that lives in a ViewStub, inflated
 * while the parent constructor runs. Showing or hiding the second wheel also shows or hides the
 * whole control, and hiding dismisses the parent dialog through hideWheel. A flag lets only one
 * change listener at a time be attached to the first wheel through this class.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.spinnerwheel.OnFirstWheelChangedListener;
import com.bratezo.superwish.view.widget.spinnerwheel.WheelVerticalView;
import com.bratezo.superwish.view.widget.spinnerwheel.adapter.AbstractWheelAdapter;

import java.util.List;

/**
 * 带有两个轮的选择view
 * 
 */
public class CustomTwoWheelView extends CustomeWheelView {
    /**
     * wheelStub and secondWheel are set in inflateStub during the parent constructor, before this
     * class's field initialisers run; giving them an initialiser would overwrite those values with
     * null afterwards.
     */
    private ViewStub wheelStub;
    protected WheelVerticalView secondWheel;
    private WheelStringAdapter secondAdapter;
    /**
     * True once setFirstWheelChangedListener has added a listener; it records that one was added,
     * not which one.
     */
    private boolean listening = false;

    public CustomTwoWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTwoWheelView(Context context) {
        super(context);
    }

    /**
     * 隐藏第二个wheel，并隐藏整个控件
     */
    public void hideSecond() {
        if (wheelStub != null) {
            wheelStub.setVisibility(View.GONE);
        }
        if (secondWheel != null) {
            secondWheel.setVisibility(View.GONE);
        }
        hideWheel();
    }

    @Override
    protected void inflateStub(ViewStub viewStub) {
        // Without the stub both fields stay null; setSecondList, setSecondViewAdapter and
        // getSecondCurrentItem need a layout that has it.
        if (viewStub == null) {
            return;
        }
        wheelStub = viewStub;
        viewStub.setLayoutResource(R.layout.view_custome_wheel_view_stub);
        View stubView = viewStub.inflate();
        viewStub.setVisibility(View.VISIBLE);
        secondWheel = (WheelVerticalView) stubView.findViewById(R.id.customer_wheel_second);
        secondWheel.setCurrentItem(0);
    }

    /**
     * 去除对第一个wheel的侦听
     * */
    public void removeFirstWheelChangedListener(OnFirstWheelChangedListener listener) {
        if (listening && listener != null) {
            wheel.removeChangedListener(listener);
            listening = false;
        }
    }

    /**
     * 第二个wheel采用String adapter来显示，并显示指定位置
     * */
    public void setSecondList(List<String> list, int currentPos) {
        // Shows the control before swapping in the new adapter, then moves to currentPos; the
        // index goes to the wheel without a range check.
        showSecond();
        secondAdapter = new WheelStringAdapter(this, getContext(), list);
        secondWheel.setViewAdapter(secondAdapter);
        secondWheel.setCurrentItem(currentPos);
    }

    /**
     * 显示第二个wheel，并显示整个控件
     */
    public void showSecond() {
        if (wheelStub != null) {
            wheelStub.setVisibility(View.VISIBLE);
        }
        if (secondWheel != null) {
            secondWheel.setVisibility(View.VISIBLE);
        }
        showWheel();
    }

    public int getSecondCurrentItem() {
        return secondWheel.getCurrentItem();
    }

    /**
     * 添加对第一个wheel值改变的侦听，只会添加一次
     * */
    public void setFirstWheelChangedListener(OnFirstWheelChangedListener listener) {
        // A second call while listening is ignored, even with a different listener;
        // removeFirstWheelChangedListener clears the flag.
        if (!listening && listener != null) {
            wheel.addChangedListener(listener);
            listening = true;
        }
    }

    /**
     * 第二个wheel采用String adapter来显示，从0开始显示
     * */
    public void setSecondStringListAdapter(List<String> list) {
        setSecondList(list, 0);
    }

    /**
     * 为第二个wheel设置指定的adapter，从0开始显示
     * */
    public void setSecondViewAdapter(AbstractWheelAdapter adapterSecond) {
        showSecond();
        secondWheel.setViewAdapter(adapterSecond);
        secondWheel.setCurrentItem(0);
    }
}
