package com.bratezo.superwish.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.bratezo.superwish.R;
import com.bratezo.superwish.testutil.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the widgets carry: a wheel stops on the item it is dragged to and reports it, the list
 * goes through refresh and load-more and back, and a view takes its attributes from its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // Resting before the release, so the drag ends without a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void wheelStopsOnTheItemItIsDraggedToAndReportsIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomeWheelView picker = new CustomeWheelView(activity);
        activity.setContentView(picker);
        picker.setStringListAt(Arrays.asList("北京", "上海", "广东", "江苏", "浙江"), 0);
        ConfirmResult[] result = new ConfirmResult[1];
        int[] picked = {-1};
        picker.setWheelListener((wheelView, confirm) -> {
            result[0] = confirm;
            picked[0] = wheelView.getCurrentItem();
        });
        picker.showWheel();
        AppTestCase.idle(100);

        View wheel = picker.findViewById(R.id.customer_wheel);
        // The layout asks for 5 visible rows of 40dp items.
        int itemHeight = (int) (40 * activity.getResources().getDisplayMetrics().density);
        assertEquals(5 * itemHeight, wheel.getHeight());

        float middle = wheel.getHeight() / 2f;
        drag(wheel, middle, middle - 2 * itemHeight - itemHeight / 4);
        AppTestCase.idle(1000);
        picker.findViewById(R.id.customer_wheel_ok_tv).performClick();

        assertEquals(ConfirmResult.Ok, result[0]);
        assertEquals(2, picked[0]);
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void listRefreshesLoadsMoreAndComesBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomListView list = new CustomListView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isNeedFooter, "true").build());
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 40; i++) {
            rows.add("第" + i + "行");
        }
        list.setAdapter((BaseAdapter) new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        int[] calls = new int[2];
        list.setOnRefreshListener(view -> calls[0]++);
        list.setLoadMoreListener(new ListStateCallback() {
            @Override
            public void reset() {
                calls[1]++;
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });
        activity.setContentView(list);
        AppTestCase.idle(100);
        int hidden = -list.headerHeight;
        assertEquals(hidden, list.headerLayout.getPaddingTop());

        // Pulled down past three header heights: the header opens and the refresh starts once.
        drag(list, 10, 10 + 4 * list.headerHeight);
        assertEquals(1, calls[0]);
        assertTrue(list.headerLayout.getPaddingTop() > 0);
        // The screen's reload is done: the header closes again.
        list.showPullToRefreshMore();
        AppTestCase.idle(2000);
        assertEquals(hidden, list.headerLayout.getPaddingTop());

        // Scrolled to the end: the footer loads the next page.
        list.setSelection(rows.size());
        AppTestCase.idle(100);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, calls[1]);
        assertEquals(activity.getString(R.string.loading), list.getFooterView().getText().toString());
        // The page came: the footer offers more again.
        list.setHas(1);
        assertEquals(activity.getString(R.string.pull_to_refresh_more), list.getFooterView().getText().toString());
    }
}
