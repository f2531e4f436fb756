/*
 * Stand-in for AndEngine's EaseCubicOut: EaseCubicIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseCubicOut extends EaseCurve {
	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return out(EaseCubicIn.getInstance(), pPercentage);
	}
}
