/*
 * Stand-in for AndEngine's EaseBounceOut: four falling parabolas, each bounce lower, landing at 1.
 */
package org.andengine.util.modifier.ease;

public class EaseBounceOut extends EaseCurve {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		if(pPercentage < 1 / 2.75f) {
			return 7.5625f * pPercentage * pPercentage;
		}
		final float t;
		final float floor;
		if(pPercentage < 2 / 2.75f) {
			t = pPercentage - 1.5f / 2.75f;
			floor = 0.75f;
		} else if(pPercentage < 2.5f / 2.75f) {
			t = pPercentage - 2.25f / 2.75f;
			floor = 0.9375f;
		} else {
			t = pPercentage - 2.625f / 2.75f;
			floor = 0.984375f;
		}
		return 7.5625f * t * t + floor;
	}
}
