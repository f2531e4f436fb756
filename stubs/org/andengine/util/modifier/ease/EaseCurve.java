/*
 * Part of the stand-in for AndEngine's ease functions: each curve gives its share of the way at a
 * fraction of the time, 0 at the start and 1 at the end. An Out curve is its In curve played
 * backwards; an InOut curve runs its In curve over the first half and its Out curve over the second.
 */
package org.andengine.util.modifier.ease;

abstract class EaseCurve implements IEaseFunction {
	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return this.getValue(pSecondsElapsed / pDuration);
	}

	abstract float getValue(final float pPercentage);

	static float out(final EaseCurve pIn, final float pPercentage) {
		return 1 - pIn.getValue(1 - pPercentage);
	}

	static float inOut(final EaseCurve pIn, final float pPercentage) {
		return pPercentage < 0.5f ? pIn.getValue(2 * pPercentage) / 2 : 1 - pIn.getValue(2 - 2 * pPercentage) / 2;
	}
}
