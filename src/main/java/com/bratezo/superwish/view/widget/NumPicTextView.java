/*
 * Shows an integer as a horizontal row of digit pictures. setNumber clears the layout and builds
 * one ImageView per decimal digit through createDigitView, which looks the picture up in
 * digitImages.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;

/**
 * Display number with number picture.
 */

public class NumPicTextView extends LinearLayout {


    public NumPicTextView(Context context) {
        super(context);
    }

    public NumPicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumPicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Indexed by digit value, so entry d is the picture for d; createDigitView depends on this
     * order.
     */
    public static int[] digitImages = {
            R.drawable.number_0,
            R.drawable.number_1,
            R.drawable.number_2,
            R.drawable.number_3,
            R.drawable.number_4,
            R.drawable.number_5,
            R.drawable.number_6,
            R.drawable.number_7,
            R.drawable.number_8,
            R.drawable.number_9,
    };


    /**
     * Convert a digit to a number picture; returns null for values outside 0-9.
     */
    private ImageView createDigitView(int digit) {
        if(digit<0 || digit>9) {
            return null;
        }
        ImageView imageView = null;
        // Zero margins and zero padding keep neighbouring digit images flush against each other.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        imageView = new ImageView(getContext());
        imageView.setImageResource(digitImages[digit]);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0,0,0,0);
        return imageView;
    }

    /**
     * Set the number.
     */
    public void setNumber(int num) {
        // Drops the images of the previous number before the new digits are added.
        this.removeAllViews();
        int n = num;
        int digit;
        // A do-while, so 0 still produces one image. Digits come out least significant first and
        // each is inserted at index 0: 305 adds 5, then 0 before it, then 3, so it reads 3 0 5.
        do {
            digit = n % 10;
            n /= 10;
            this.addView(createDigitView(digit), 0);
        } while(n!=0);
    }

}
