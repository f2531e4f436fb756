/*
 * Stand-in for AndEngine's BaseLiveWallpaperService: makes the engine from the service's engine
 * options in onCreate, creates the game the first time the surface is created (resources, scene,
 * populate, resume), starts and stops the engine on resume and pause, and delivers a tap as a
 * touch at the scene point under it.
 */
package org.andengine.extension.ui.livewallpaper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends GLWallpaperService implements IGameInterface, IRendererListener {
	protected org.andengine.engine.Engine mEngine;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	@Override
	public void onSurfaceCreated() {
		if(this.mGameCreated) {
			return;
		}
		try {
			this.onCreateResources(() -> { });
			this.onCreateScene(pScene -> this.mEngine.setScene(pScene));
			this.onPopulateScene(this.mEngine.getScene(), () -> { });
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
		this.mGameCreated = true;
		this.onResumeGame();
	}

	public void onResume() {
		this.onResumeGame();
	}

	public void onPause() {
		this.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	/** The screen point is taken through the camera's view and the scene's scale to a scene point. */
	public void onTap(final int pX, final int pY) {
		final Scene scene = this.mEngine.getScene();
		if(scene != null) {
			final Camera camera = this.mEngine.getCamera();
			final float x = (camera.getCenterX() - camera.getWidth() / 2 + pX) / scene.getScaleX();
			final float y = (camera.getCenterY() - camera.getHeight() / 2 + pY) / scene.getScaleY();
			scene.onSceneTouchEvent(new TouchEvent(x, y));
		}
	}

	public void onDrop(final int pX, final int pY) {
	}
}
