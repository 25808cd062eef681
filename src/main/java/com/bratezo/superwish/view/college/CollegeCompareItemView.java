/*
 * Single cell of a comparison table: a colored container with a text label, inflated from its own
 * layout.
 */
package com.bratezo.superwish.view.college;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class CollegeCompareItemView extends FrameLayout {
    private RelativeLayout container;
    private TextView textView;
    private String pendingData;

    public CollegeCompareItemView(Context context) {
        super(context);
        initView(context);
    }

    public CollegeCompareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollegeCompareItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_college_compare, this, true);
        container = (RelativeLayout) findViewById(R.id.college_compare_item_container);
        textView = (TextView) findViewById(R.id.college_compare_item_text);
    }

    /**
     * Sets the text and the background color; same as setItemDataFlagged with the flag off.
     */
    public void setItemData(String levelData, int color) {
        setItemDataFlagged(levelData, color, false);
    }

    public void setItemDataFlagged(String levelData, int color, boolean flag) {

        // Removes every occurrence of the marker text before display; levelData must not be null,
        // since contains would throw.
        if (levelData.contains("数量")) {
            levelData = levelData.replace("数量", "");
        }
        container.setBackgroundColor(color);
        textView.setText(levelData);
    }

    /**
     * Updates only the text, with the same marker removed, leaving the background color as it was.
     */
    public void setData(String data) {
        if (data.contains("数量")) {
            data = data.replace("数量", "");
        }
        textView.setText(data);
    }
}
