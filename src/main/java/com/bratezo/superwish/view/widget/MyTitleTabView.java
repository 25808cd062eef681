/*
 * One tab of MyTitleTabPageIndicator: it inflates tab_title_view into itself, shows a title set
 * through setData, and holds the index the indicator assigns.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class MyTitleTabView extends RelativeLayout {

    private TextView textView;
    public int index;
    private MyTitleTabPageIndicator tabPageIndicator;

    public MyTitleTabView(Context context) {
        super(context);
        initView();
    }

    public MyTitleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyTitleTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
    	LayoutInflater.from(getContext()).inflate(R.layout.tab_title_view, this);
        textView = (TextView) findViewById(R.id.tab_text);
    }

    public int getIndex() {
        return index;
    }


    /**
     * Measures normally, then again at exactly the indicator's tabWidth if the natural width is
     * wider: with tabWidth 432, a 500 px tab is forced to 432 while a 300 px tab keeps its size. A
     * tabWidth of -1, or no indicator, means no cap.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabPageIndicator != null) {
            int maxTabWidth = tabPageIndicator.tabWidth;
            if (maxTabWidth > 0 && getMeasuredWidth() > maxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.EXACTLY),
                                heightMeasureSpec);
            }
        }
    }

    public void setData(CharSequence text) {
        textView.setText(text);
    }

    public void setTabPageIndicator(MyTitleTabPageIndicator tabPageIndicator) {
        this.tabPageIndicator = tabPageIndicator;
    }
    
}
