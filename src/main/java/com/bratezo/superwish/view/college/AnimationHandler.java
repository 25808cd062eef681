/*
 * Animates an IflatSuggestView one level at a time. Each handled message carries a level in arg1.
 * The handler repaints the view at that level and queues the next level after the view's
 * animationDelay. When the level passes the view's currentLevel, it sets animationState to
 * ANIMATION_END.
 */
package com.bratezo.superwish.view.college;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {
    final IflatSuggestView suggestView;

    AnimationHandler(IflatSuggestView suggestView) {
        this.suggestView = suggestView;
    }

    // Advances the animation one step per message until currentLevel is reached
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only messages whose what equals 65536 drive the animation; any other message falls
            // through to the default branch.
            case 65536:
                int progress = msg.arg1;
                // The check is inclusive: a run started at 0 with currentLevel 3 paints levels 0,
                // 1, 2 and 3, then ends on the message carrying 4.
                if (progress <= this.suggestView.currentLevel) {
                    this.suggestView.postInvalidate();
                    this.suggestView.targetLevel = progress;
                    // The next step is scheduled on the view's own animationHandler rather than on
                    // this instance, so the run continues on whatever handler the view holds at
                    // that moment.
                    this.suggestView.animationHandler.sendMessageDelayed(this.suggestView.animationHandler.obtainMessage(65536, progress + 1, 0), this.suggestView.animationDelay);
                    break;
                }
                // No further message is queued here, so the sequence stops until a new first
                // message is sent.
                this.suggestView.animationState = AnimationState.ANIMATION_END;
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
