/*
 * Callback the history adapter fires after a confirmed delete removes its last record.
 */
package com.bratezo.superwish.adapter.evaluation;

//
// OnHistoryEmptyListener
//   历史记录空时的回调接口
//
public interface OnHistoryEmptyListener {

    public void onEmpty();
}
