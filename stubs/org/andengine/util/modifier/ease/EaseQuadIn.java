/*
 * Stand-in for AndEngine's EaseQuadIn: p^2.
 */
package org.andengine.util.modifier.ease;

public class EaseQuadIn extends EaseCurve {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return pPercentage * pPercentage;
	}
}
