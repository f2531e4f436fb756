/*
 * Stand-in for AndEngine's EaseCircularOut: EaseCircularIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseCircularOut extends EaseCurve {
	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	public static EaseCircularOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return out(EaseCircularIn.getInstance(), pPercentage);
	}
}
