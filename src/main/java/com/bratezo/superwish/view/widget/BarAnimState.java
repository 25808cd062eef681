/*
 * Phases of a bar animation, stepped through in declaration order by the timer task; each constant
 * carries an int equal to its position, 0 through 5.
 */
package com.bratezo.superwish.view.widget;

enum BarAnimState {

    /**
     * 准备动画
     */
    STATE_START(0),

    /**
     * 画数值动画
     */
    STATE_DARWING_PROGRESS(1),

    /**
     * 画刻度
     */
    STATE_DRAWING_KEDU(2),

    /**
     * 画分数画
     */
    STATE_DRAWING_SCORE_CIRCLE(3),

    /**
     * 画分数
     */
    STATE_DRAWING_SCORE(4),

    /**
     * 结束
     */
    STATE_END(5);

    private int value;

    private BarAnimState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
