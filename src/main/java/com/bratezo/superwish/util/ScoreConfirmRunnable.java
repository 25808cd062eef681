/*
 * Delayed confirm step run for ScoreTextWatcher. It logs the ScoreConfirm event, dismisses the
 * watcher's dialog, hides the keyboard and posts UserInfoChangedEvent. It reads dialog, context,
 * editText and needReposting from the watcher's fields and stores no score itself, because the
 * watcher has already set it.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.UserInfoChangedEvent;

import de.greenrobot.event.EventBus;

class ScoreConfirmRunnable implements Runnable {

    final ScoreTextWatcher parent;

    ScoreConfirmRunnable(ScoreTextWatcher parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        SuperwishApplication.getAnalytics().onEvent("ScoreConfirm");
        parent.dialog.dismiss();
        InputMethodManager imm = (InputMethodManager) parent.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(parent.editText.getWindowToken(), 0);
        EventBus.getDefault().post(UserInfoChangedEvent.build(parent.needReposting));
    }
}
