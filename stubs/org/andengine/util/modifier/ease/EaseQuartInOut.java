/*
 * Stand-in for AndEngine's EaseQuartInOut: EaseQuartIn over the first half, EaseQuartOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseQuartInOut extends EaseCurve {
	private static final EaseQuartInOut INSTANCE = new EaseQuartInOut();

	public static EaseQuartInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseQuartIn.getInstance(), pPercentage);
	}
}
