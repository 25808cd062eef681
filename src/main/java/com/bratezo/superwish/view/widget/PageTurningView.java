/*
 * Plays a frame-by-frame animation as the view's background. After inflation the view installs the
 * animation drawable as its background and starts it. startTurnAnim and stopTurnAnim then restart
 * or halt that same drawable.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.AppLog;

/**
 * View that plays the page-turning frame animation as its background.
 */

public class PageTurningView extends View{

    private static String tag = "PageTurningView";

    public PageTurningView(Context context) {
        super(context);
    }

    public PageTurningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageTurningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void stopTurnAnim() {
        AppLog.logDebug(tag, "stopAnim");
        // Casts the current background, so it assumes the AnimationDrawable installed in
        // onFinishInflate is still the background.
        AnimationDrawable animationDrawable = (AnimationDrawable)getBackground();
        animationDrawable.stop();
    }


    public void setTurnProgress(float progress) {
    }

    public void startTurnAnim() {
        AppLog.logDebug(tag, "startAnim");
        // Same cast as in stopTurnAnim; start resumes the frame sequence on the background
        // drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable)getBackground();
        animationDrawable.start();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from layout XML, so only those get the
        // animated background from this class.
        this.setBackgroundResource(R.drawable.page_truning_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable)getBackground();
        animationDrawable.start();
    }

}
