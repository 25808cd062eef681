/*
 * A TextView that adds 4 dp of extra line spacing only when its text wraps to several lines, and
 * on releases before Android 5.0 offsets that with an equal negative bottom margin.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.util.ScreenUtils;

public class MyTextView extends TextView {

    // 全局定义的默认间距
    public static final int DEFAULT_SPACING_DP = 4;
    
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Line count is read after super.onMeasure, once the text is laid out; when no layout
        // exists it is 0 and spacing stays 0.
        int spacingcompensation = 0;
        int spacing = 0;
        if(getLineCount()==1){//如果只有一行
            spacing = 0;
        }else if(getLineCount()>0){
            spacing = ScreenUtils.dpToPx(getContext(), DEFAULT_SPACING_DP); // 计算间距
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // android 5.0以下开始补偿，否则无需补偿
                spacingcompensation = -ScreenUtils.dpToPx(getContext(), DEFAULT_SPACING_DP); // 得到间距补偿值，以保持view外部间距不变
            }
        }

        setLineSpacing(spacing, 1.0f);
        // The bottom margin is always overwritten, with 0 or the negative compensation, so a
        // margin set elsewhere is lost; parents with other layout param types are left alone.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) getLayoutParams()).bottomMargin = spacingcompensation;
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) getLayoutParams()).bottomMargin = spacingcompensation;
        }
    }
}
