/*
 * Stand-in for AndEngine's EaseBounceInOut: EaseBounceIn over the first half, EaseBounceOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseBounceInOut extends EaseCurve {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseBounceIn.getInstance(), pPercentage);
	}
}
