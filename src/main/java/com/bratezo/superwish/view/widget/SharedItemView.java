/*
 * Shows one sharing option as an icon and a title inflated from a layout, rendered either enabled
 * or dimmed from a SharedPlatInfo.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.SharedPlatInfo;

public class SharedItemView extends RelativeLayout {

    private ImageView iconView;

    private TextView titleView;

    public SharedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SharedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public SharedItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's views directly, so the lookups below must
     * follow it; every constructor calls this.
     */
    private void initView() {
        // Inflate the layout in our root view
        LayoutInflater.from(getContext()).inflate(R.layout.view_shared_item_view, this);

        iconView = (ImageView) findViewById(R.id.shared_item_icon_imageview);
        titleView = (TextView) findViewById(R.id.shared_item_title_text);
    }

    /**
     * info must be non-null. A disabled entry gets the alternate image, icon alpha 127 (about half
     * of 255) and the same grey text with alpha 0x7f.
     */
    public void setData(SharedPlatInfo info) {
        iconView.setImageResource(info.enable ? info.sharedImage : info.disenableImage);
        titleView.setText(info.sharedTitle);
        
        // setImageAlpha exists from API 16; older devices fall back to ImageView's int setAlpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            iconView.setImageAlpha(info.enable ? 255 : 127);
        } else {
            iconView.setAlpha(info.enable ? 255 : 127);
        }
        titleView.setTextColor(info.enable ? Color.parseColor("#6a6a6a") : Color.parseColor("#7f6a6a6a"));
    }

}
