/*
 * Stand-in for AndEngine's EaseQuadInOut: EaseQuadIn over the first half, EaseQuadOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseQuadInOut extends EaseCurve {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseQuadIn.getInstance(), pPercentage);
	}
}
