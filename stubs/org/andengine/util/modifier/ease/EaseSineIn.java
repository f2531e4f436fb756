/*
 * Stand-in for AndEngine's EaseSineIn: 1 - cos(p * pi / 2).
 */
package org.andengine.util.modifier.ease;

public class EaseSineIn extends EaseCurve {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn getInstance() {
		return INSTANCE;
	}

	/**
	 * Package-private instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return 1 - (float) Math.cos(pPercentage * Math.PI / 2);
	}
}
