/*
 * Stand-in for AndEngine's EaseCircularInOut: EaseCircularIn over the first half, EaseCircularOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseCircularInOut extends EaseCurve {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseCircularIn.getInstance(), pPercentage);
	}
}
