/*
 * Stand-in for AndEngine's EaseQuartOut: EaseQuartIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseQuartOut extends EaseCurve {
	private static final EaseQuartOut INSTANCE = new EaseQuartOut();

	public static EaseQuartOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Instance method here, whereas AndEngine's getValue is public static.
	 */
	@Override
	float getValue(final float pPercentage) {
		return out(EaseQuartIn.getInstance(), pPercentage);
	}
}
