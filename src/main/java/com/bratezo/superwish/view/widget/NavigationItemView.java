/*
 * A navigation entry that inflates view_navigation_item into itself and fills the icon and title
 * from XML attributes. It exposes a new-message badge toggle and routes its selected state to the
 * inner content container.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

public class NavigationItemView extends RelativeLayout {

    private View newMessageBadge;
    
    public NavigationItemView(Context context) {
        super(context);
        initAttrs(context, null);
    }
    
    public NavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public NavigationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }
    
    private int iconRes;
    private String titleText;
    
    /**
     * Called by every constructor, so all view fields are looked up once here; with no attributes
     * iconRes stays 0 and titleText null.
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.NavigationtemView);
            iconRes = a.getResourceId(AttrStyleables.NavigationtemView_navigationIcon, 0);
            titleText = a.getString(AttrStyleables.NavigationtemView_navigationTitle);
            a.recycle();
        }
        
        LayoutInflater.from(context).inflate(R.layout.view_navigation_item, this, true);
        
        selectedStatus = findViewById(R.id.view_menu_menuitemview_selected_status);
        icon = (ImageView) findViewById(R.id.navigtion_item_icon);
        title = (TextView) findViewById(R.id.navigtion_item_title);
        contentContainer = findViewById(R.id.navigtion_item_content_container);
        // A resource id of 0 means none was given, so the inflated icon is left as is; the icon is
        // applied as a background, not as the image.
        if (iconRes > 0) {
            icon.setBackgroundResource(iconRes);
        }
        // A null title shows empty text.
        title.setText(titleText);
        
        newMessageBadge = findViewById(R.id.navigtion_item_new_msg);
        
    }
    
    public void setHasNewMessage(boolean hasNewMessage) {
    	// INVISIBLE rather than GONE, so hiding the badge does not shift the layout.
    	newMessageBadge.setVisibility(hasNewMessage ? View.VISIBLE : View.INVISIBLE);
    }
    
    private View contentContainer;
    private View selectedStatus;
    private ImageView icon;
    private TextView title;
    
    /**
     * Only the content container changes state; super is not called, so this view's own isSelected
     * value is not updated here.
     */
    @Override
    public void setSelected(boolean selected) {
        contentContainer.setSelected(selected);
    }
    
}
