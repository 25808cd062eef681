/*
 * Click handler for an ExpressionGridAdapter cell. Each click posts a new Message to the adapter's
 * handler, carrying the stored what constant and the stored text; the text is null for the delete
 * cell.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.os.Message;
import android.view.View;

class GridClickListener implements View.OnClickListener {

    final ExpressionGridAdapter adapter;
    private int what;
    private String text;

    public GridClickListener(ExpressionGridAdapter adapter, int what, String text) {
        this.adapter = adapter;
        this.what = what;
        this.text = text;
    }

    public void onClick(View v) {
        Message msg = new Message();//得到一个消息
        msg.what = what;
        msg.obj = text;
        adapter.handler.sendMessage(msg);//发送消息
    }
}
