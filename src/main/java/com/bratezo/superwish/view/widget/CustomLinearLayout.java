/*
 * A LinearLayout that trims its children on every draw: scanning in order, the first TextView
 * whose text wraps past one line ends the visible run and every child after it is set GONE.
 * moreButtonWidth, read once from a dimension resource at construction, decides whether that first
 * wrapping child becomes a "..." marker or is hidden too.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;

public class CustomLinearLayout extends LinearLayout {

    private int moreButtonWidth;

    public CustomLinearLayout(Context context) {
        super(context);
        readMoreButtonWidth(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMoreButtonWidth(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readMoreButtonWidth(context);
    }

    private void readMoreButtonWidth(Context context){

        moreButtonWidth = context.getResources().getDimensionPixelOffset(R.dimen.more_button_width);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The first child that wraps onto a second line becomes a "..." marker (or is hidden); all later children are hidden
        boolean showable = true;
        View last = null;
        for(int i = 0; i< getChildCount();i++){
            View child = getChildAt(i);

            if(showable){
                if(child instanceof  TextView){
                    // getLineCount reflects the laid-out text, so a count above one means the text
                    // wrapped in the width it got; non-TextView children are never tested.
                    if(((TextView) child).getLineCount() > 1){
                        showable = false;
                        // Only a child wider than moreButtonWidth stays visible, shrunk to that
                        // width with a centred "..."; a narrower one is set GONE.
                        if(child.getWidth() > moreButtonWidth){
                            ((TextView) child).setText("...");
                            ((TextView) child).setWidth(moreButtonWidth);
                            ((TextView) child).setGravity(Gravity.CENTER);
                        }else{
                            if(last != null){
                                ((TextView) child).setText("...");
                                ((TextView) child).setGravity(Gravity.CENTER);
                            }
                            // Nothing in this class makes a hidden child visible again, so later
                            // draws keep it hidden.
                            child.setVisibility(GONE);
                            continue;
                        }
                    }
                }
            }else{
                child.setVisibility(GONE);
                continue;
            }

            last = child;
        }

        super.dispatchDraw(canvas);
    }
}
