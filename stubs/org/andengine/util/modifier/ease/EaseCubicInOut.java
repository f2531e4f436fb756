/*
 * Stand-in for AndEngine's EaseCubicInOut: EaseCubicIn over the first half, EaseCubicOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseCubicInOut extends EaseCurve {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseCubicIn.getInstance(), pPercentage);
	}
}
