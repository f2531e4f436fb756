/*
 * Stand-in for AndEngine's EaseStrongInOut: EaseStrongIn over the first half, EaseStrongOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseStrongInOut extends EaseCurve {
	private static final EaseStrongInOut INSTANCE = new EaseStrongInOut();

	public static EaseStrongInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseStrongIn.getInstance(), pPercentage);
	}
}
