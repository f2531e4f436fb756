/*
 * Stand-in for AndEngine's EaseSineOut: EaseSineIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseSineOut extends EaseCurve {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return out(EaseSineIn.getInstance(), pPercentage);
	}
}
