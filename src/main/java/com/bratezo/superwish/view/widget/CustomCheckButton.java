/*
 * A Button with two looks, a selected drawable with blue text or an outlined drawable with grey
 * text, chosen by a checked flag that callers set; nothing in this class changes the flag on
 * click.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.bratezo.superwish.R;


public class CustomCheckButton extends Button{


    /**
     * Starts false, so every constructor shows the unchecked look.
     */
    private boolean checked = false;

    public CustomCheckButton(Context context) {
        super(context);
        updateAppearance();
    }

    public CustomCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAppearance();
    }

    public CustomCheckButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateAppearance();
    }

    /**
     * The background resource replaces any background given through XML attributes in the
     * constructor.
     */
    private void updateAppearance() {

        if(checked){
            setBackgroundResource(R.drawable.check_register_selected);
            setTextColor(Color.parseColor("#0277fb"));
        }else{
            setBackgroundResource(R.drawable.button_orangestroke_normal);
            setTextColor(Color.parseColor("#c0c0c0"));
        }

    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Repaints on every call, even when the value is unchanged.
     */
    public void setChecked(boolean checked) {


        this.checked = checked;
        updateAppearance();

    }
}
