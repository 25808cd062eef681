/*
 * Connects the expression picker to the content input. A picked expression is inserted by the
 * fragment, and clearing sends a delete key press to contentInput, so it removes text the way a
 * backspace would.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.KeyEvent;

import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.view.widget.ExpressionListener;

class PublishActionListener implements ExpressionListener{
    final PublishBulletinFragment fragment;
    PublishActionListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onExpressionPicked(final String expressionText) {
        fragment.insertExpression(expressionText);
    }

    @Override
    public void onCleared() {
        AppUtils.sendKeyPress(fragment.contentInput, KeyEvent.KEYCODE_DEL);
    }
}
