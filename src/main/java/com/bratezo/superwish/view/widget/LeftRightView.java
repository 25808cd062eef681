/*
 * Builds a settings row by inflating its layout into itself and reading every attribute in the
 * constructor, so the attributes apply only once, at creation. Later changes go through the
 * setters, which act on the views found then. getLeftView and getRightTextView hand out those same
 * views for callers to style or listen on.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

/**
 * Settings row: a label on the left, a value on the right, an image (the arrow, or viewIcon) at
 * the right end and a divider along the bottom. leftButtonDrawable and rightButtonDrawable go
 * before the label and after the value.
 */
public class LeftRightView extends RelativeLayout {
    private final TextView leftText;
    private final TextView rightText;
    private final View iconContainer;
    private final View divider;

    public LeftRightView(Context context) {
        this(context, null);
    }

    public LeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this row, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_shared_leftrightview, this, true);
        leftText = (TextView) findViewById(R.id.leftrightview_left_text);
        rightText = (TextView) findViewById(R.id.leftrightview_right_text);
        iconContainer = findViewById(R.id.leftrightview_icon_contianer);
        divider = findViewById(R.id.leftrightview_divider);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.LeftRightView);
        // Without viewIcon, the image keeps the one set in the layout.
        Drawable icon = a.getDrawable(AttrStyleables.LeftRightView_viewIcon);
        if (icon != null) {
            ((ImageView) findViewById(R.id.leftrightview_icon)).setImageDrawable(icon);
        }
        leftText.setText(a.getString(AttrStyleables.LeftRightView_leftText));
        rightText.setText(a.getString(AttrStyleables.LeftRightView_rightText));
        setShowDivider(a.getBoolean(AttrStyleables.LeftRightView_showDivider, true));
        // A null attribute leaves that side with no drawable; the left drawable sits before the
        // label, and the right one sits after the value.
        leftText.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(AttrStyleables.LeftRightView_leftButtonDrawable), null, null, null);
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(AttrStyleables.LeftRightView_rightButtonDrawable), null);
        ((MarginLayoutParams) divider.getLayoutParams()).leftMargin =
                a.getDimensionPixelSize(AttrStyleables.LeftRightView_dividerMarginLeft, 0);
        // Translation only shifts the label where it is drawn; its laid-out position stays the
        // same.
        leftText.setTranslationX(a.getDimension(AttrStyleables.LeftRightView_leftTextTranslationX, 0));
        a.recycle();
    }

    public View getLeftView() {
        return leftText;
    }

    public View getRightTextView() {
        return rightText;
    }

    public String getRightText() {
        // Returns the current text as a String, which is empty when no value was set.
        return rightText.getText().toString();
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /** The value with an icon before it, drawablePadding apart. */
    public void setRightTextWithIcon(String text, int drawableRes, int drawablePadding) {
        rightText.setText(text);
        // All four sides are set at once, so this replaces any rightButtonDrawable given in the
        // attributes with the icon on the left; 0 means no drawable on that side.
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        rightText.setCompoundDrawablePadding(drawablePadding);
    }

    /** The value without any icon. */
    public void setRightTextClearIcon(String text) {
        rightText.setText(text);
        // Clears all four sides, including any drawable from rightButtonDrawable.
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /** Visibility of the image at the right end (View.VISIBLE, INVISIBLE or GONE). */
    public void setImageVisibility(int visibility) {
        iconContainer.setVisibility(visibility);
    }

    public void setShowDivider(boolean show) {
        // GONE, not INVISIBLE, so a hidden divider adds no height to the row.
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
