/*
 * Stand-in for AndEngine's EaseStrongIn: p^5.
 */
package org.andengine.util.modifier.ease;

public class EaseStrongIn extends EaseCurve {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() {
		return INSTANCE;
	}

	/**
	 * Package-private instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return pPercentage * pPercentage * pPercentage * pPercentage * pPercentage;
	}
}
