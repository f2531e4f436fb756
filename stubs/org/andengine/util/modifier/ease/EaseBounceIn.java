/*
 * Stand-in for AndEngine's EaseBounceIn: EaseBounceOut played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseBounceIn extends EaseCurve {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return out(EaseBounceOut.getInstance(), pPercentage);
	}
}
