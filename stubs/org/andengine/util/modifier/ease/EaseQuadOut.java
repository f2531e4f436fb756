/*
 * Stand-in for AndEngine's EaseQuadOut: EaseQuadIn played backwards.
 */
package org.andengine.util.modifier.ease;

public class EaseQuadOut extends EaseCurve {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	@Override
	float getValue(final float pPercentage) {
		return out(EaseQuadIn.getInstance(), pPercentage);
	}
}
