/*
 * Stand-in for AndEngine's EaseQuartIn: p^4.
 */
package org.andengine.util.modifier.ease;

public class EaseQuartIn extends EaseCurve {
	private static final EaseQuartIn INSTANCE = new EaseQuartIn();

	public static EaseQuartIn getInstance() {
		return INSTANCE;
	}

	/**
	 * Package-private instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return pPercentage * pPercentage * pPercentage * pPercentage;
	}
}
