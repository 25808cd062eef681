/*
 * Click handler for one slot of an ExpressionListAdapter row. Each click posts a new Message to
 * the adapter's handler, with what set to the slot's CLICK_ constant and obj set to the slot text
 * captured when the row was bound.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.os.Message;
import android.view.View;

class ExpressionClickListener implements View.OnClickListener {

    final ExpressionListAdapter adapter;
    private int what;
    private String text;

    public ExpressionClickListener(ExpressionListAdapter adapter, int what, String text) {
        this.adapter = adapter;
        this.what = what;
        this.text = text;
    }

    public void onClick(View v) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = text;
        adapter.handler.sendMessage(msg);
    }
}
