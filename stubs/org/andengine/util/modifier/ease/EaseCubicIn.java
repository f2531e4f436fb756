/*
 * Stand-in for AndEngine's EaseCubicIn: p^3.
 */
package org.andengine.util.modifier.ease;

public class EaseCubicIn extends EaseCurve {
	private static final EaseCubicIn INSTANCE = new EaseCubicIn();

	public static EaseCubicIn getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return pPercentage * pPercentage * pPercentage;
	}
}
