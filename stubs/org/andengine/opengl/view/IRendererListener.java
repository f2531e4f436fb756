/*
 * Stand-in for AndEngine's IRendererListener: told when the surface is created.
 */
package org.andengine.opengl.view;

public interface IRendererListener {
	public void onSurfaceCreated();
}
