/*
 * Timer task that moves the view's shared drawState forward by one phase per run and asks for a
 * redraw each time. While the progress is being drawn it grows animProgress toward target by 0.05
 * per run, and once STATE_END is reached it cancels and clears the view's timer.
 */
package com.bratezo.superwish.view.widget;

import java.util.TimerTask;

class BarAnimationTask extends TimerTask {
    final CollegeLineBarView view;
    final double target;

    BarAnimationTask(CollegeLineBarView view, double o) {
        this.view = view;
        target = o;
    }

    @Override
    public void run() {

        switch (view.drawState) {
            case STATE_START: // 准备画进度
                view.animProgress = 0d;
                view.drawState = BarAnimState.STATE_DARWING_PROGRESS;
                break;
            case STATE_DARWING_PROGRESS: // 画进度条动画
                view.animProgress += 0.05d;

                // Overshoot check: with target 0.12, progress goes 0.05, 0.10, 0.15; 0.15 exceeds
                // the target by more than 0.0001, so it is clamped to 0.12 and the next phase
                // begins.
                if (view.animProgress - target > 0.0001d) {
                    view.animProgress = target;
                    view.drawState = BarAnimState.STATE_DRAWING_KEDU;
                }
                break;
            case STATE_DRAWING_KEDU: // 画刻度
                view.drawState = BarAnimState.STATE_DRAWING_SCORE_CIRCLE;
                break;
            case STATE_DRAWING_SCORE_CIRCLE: // 画分数圆
                view.drawState = BarAnimState.STATE_DRAWING_SCORE;
                break;
            case STATE_DRAWING_SCORE: // 画分数文字
                view.drawState = BarAnimState.STATE_END;
                break;
            case STATE_END: // 结束
                if (view.animTimer != null) {
                    view.animTimer.cancel();
                    view.animTimer = null;
                }
                break;
        }

        view.postInvalidate();
    }
}
