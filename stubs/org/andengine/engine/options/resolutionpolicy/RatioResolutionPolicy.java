/*
 * Stand-in for AndEngine's RatioResolutionPolicy: holds the width to height ratio it is given.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
		this.mRatio = pCameraWidth / pCameraHeight;
	}
}
