/*
 * Stand-in for AndEngine's EaseExponentialOut: EaseExponentialIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseExponentialOut extends EaseCurve {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return out(EaseExponentialIn.getInstance(), pPercentage);
	}
}
