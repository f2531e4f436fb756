/*
 * Stand-in for AndEngine's AnimatedSprite: a sprite of a tiled region that, once animated, steps
 * to the next tile every given number of milliseconds, looping, until the animation is stopped.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long mFrameDurationMillis;
	private long mAnimationProgressMillis;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mAnimationProgressMillis = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mAnimationRunning && this.mFrameDurationMillis > 0) {
			this.mAnimationProgressMillis += (long) (pSecondsElapsed * 1000);
			final int tileCount = ((ITiledTextureRegion) this.mTextureRegion).getTileCount();
			this.mCurrentTileIndex = (int) (this.mAnimationProgressMillis / this.mFrameDurationMillis % tileCount);
		}
	}
}
