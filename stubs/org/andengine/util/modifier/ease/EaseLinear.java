/*
 * Stand-in for AndEngine's EaseLinear: linear.
 */
package org.andengine.util.modifier.ease;

public class EaseLinear extends EaseCurve {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return pPercentage;
	}
}
