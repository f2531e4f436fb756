/*
 * Stand-in for AndEngine's EaseSineInOut: EaseSineIn over the first half, EaseSineOut over the second.
 */
package org.andengine.util.modifier.ease;

public class EaseSineInOut extends EaseCurve {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return inOut(EaseSineIn.getInstance(), pPercentage);
	}
}
