/*
 * Stand-in for AndEngine's EaseExponentialInOut: EaseExponentialIn over the first half, EaseExponentialOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut extends EaseCurve {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseExponentialIn.getInstance(), pPercentage);
	}
}
