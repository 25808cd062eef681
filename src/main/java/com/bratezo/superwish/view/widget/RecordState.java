package com.bratezo.superwish.view.widget;

/**
 * The handler acts only in Recording and Playing; other states ignore ticks.
 */
public enum RecordState {
    Init, // 初始
    Recording, // 录音中
    RecordFinish, // 录音完成
    Playing, // 回放中
    PlayPause, // 回放暂停
    PlayFinish // 回放中完成
}
