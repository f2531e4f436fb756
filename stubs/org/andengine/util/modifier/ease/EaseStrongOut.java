/*
 * Stand-in for AndEngine's EaseStrongOut: EaseStrongIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseStrongOut extends EaseCurve {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return out(EaseStrongIn.getInstance(), pPercentage);
	}
}
