/*
 * Stand-in for AndEngine's EaseCircularIn: 1 - sqrt(1 - p^2).
 */
package org.andengine.util.modifier.ease;

public class EaseCircularIn extends EaseCurve {
	private static final EaseCircularIn INSTANCE = new EaseCircularIn();

	public static EaseCircularIn getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return 1 - (float) Math.sqrt(1 - pPercentage * pPercentage);
	}
}
