/*
 * Stand-in for AndEngine's EngineRenderer (no GL): passes the surface's creation to its listener
 * and each frame's seconds to the engine.
 */
package org.andengine.opengl.view;

import org.andengine.engine.Engine;

public class EngineRenderer {
	private final Engine mEngine;
	private final ConfigChooser mConfigChooser;
	private final IRendererListener mRendererListener;

	public EngineRenderer(final Engine pEngine, final ConfigChooser pConfigChooser, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
		this.mConfigChooser = pConfigChooser;
		this.mRendererListener = pRendererListener;
	}

	public void onSurfaceCreated() {
		this.mRendererListener.onSurfaceCreated();
	}

	public void onDrawFrame(final float pSecondsElapsed) {
		this.mEngine.onUpdate(pSecondsElapsed);
	}
}
