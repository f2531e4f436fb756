/*
 * Stand-in for AndEngine's EaseExponentialIn: 2^(10 (p - 1)), and 0 at the start.
 */
package org.andengine.util.modifier.ease;

public class EaseExponentialIn extends EaseCurve {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return pPercentage == 0 ? 0 : (float) Math.pow(2, 10 * (pPercentage - 1));
	}
}
