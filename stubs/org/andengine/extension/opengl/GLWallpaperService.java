/*
 * Stand-in for AndEngine's GLWallpaperService (no GL): its engine keeps the config chooser,
 * renderer and render mode it is given, tells the renderer when the surface is created, and from
 * onResume to onPause, in continuous mode, runs about 60 frames a second on the main looper, each
 * handing the renderer the seconds since the last.
 */
package org.andengine.extension.opengl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;

public abstract class GLWallpaperService extends WallpaperService {
	private static final long FRAME_MILLIS = 16;

	public class GLEngine extends Engine {
		private ConfigChooser mConfigChooser;
		private EngineRenderer mEngineRenderer;
		private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private boolean mRunning;
		private long mLastFrameMillis;
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				final long now = SystemClock.uptimeMillis();
				GLEngine.this.mEngineRenderer.onDrawFrame((now - GLEngine.this.mLastFrameMillis) / 1000f);
				GLEngine.this.mLastFrameMillis = now;
				GLEngine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		};

		public void setEGLConfigChooser(final ConfigChooser pConfigChooser) {
			this.mConfigChooser = pConfigChooser;
		}

		public void setRenderer(final EngineRenderer pEngineRenderer) {
			this.mEngineRenderer = pEngineRenderer;
		}

		public void setRenderMode(final int pRenderMode) {
			this.mRenderMode = pRenderMode;
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			this.mEngineRenderer.onSurfaceCreated();
		}

		public void onResume() {
			if(!this.mRunning && this.mRenderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
				this.mRunning = true;
				this.mLastFrameMillis = SystemClock.uptimeMillis();
				this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
			}
		}

		public void onPause() {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}
}
