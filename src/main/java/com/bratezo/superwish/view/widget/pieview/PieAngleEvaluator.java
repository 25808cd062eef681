/*
 * Evaluator for the pie's intro animator that maps the fraction linearly onto the start and end
 * angles fixed at construction. It ignores the animator's own start and end values. Example: 0 to
 * 360 at 0.25 gives 90.
 */
package com.bratezo.superwish.view.widget.pieview;

import android.animation.TypeEvaluator;

class PieAngleEvaluator implements TypeEvaluator {
	final int startAngle;
	final int endAngle;
	final PieButtonLayout layout;

	PieAngleEvaluator(PieButtonLayout layout, int startAngle, int angle) {
		this.layout = layout;
		this.startAngle = startAngle;
		this.endAngle = angle;
	}

	public Integer evaluateAngle(float fraction, Integer startValue,
			Integer endValue) {
		return (int) (startAngle + (endAngle - startAngle) * fraction);
	}

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		return evaluateAngle(fraction, (Integer) startValue, (Integer) endValue);
	}

}
