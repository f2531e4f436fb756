/*
 * Stand-in for AndEngine's ConfigChooser: holds whether multisampling was asked for.
 */
package org.andengine.opengl.view;

public class ConfigChooser {
	private final boolean mMultiSampling;

	public ConfigChooser(final boolean pMultiSampling) {
		this.mMultiSampling = pMultiSampling;
	}
}
