/*
 * Spins a sprite. A touch starts one two-second eased turn, and once that ends, onManagedUpdate
 * replaces it with an endless linear turn every two seconds. The easedSpinRunning flag links the
 * two paths.
 */
package com.beldatix.skygarden;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AnimatedFuusha extends AnimatedSprite {
	private RotationModifier rma;
	private IEaseFunction easeCubic = new EaseFunctionX();
	private boolean easedSpinRunning=false;
	public AnimatedFuusha(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// Apply animation after clearing all modifiers
			this.clearEntityModifiers();
			rma = new RotationModifier(2, 0, 360,easeCubic);
			this.registerEntityModifier(rma);
			easedSpinRunning = true;
		return true;
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The flag is checked first, so rma is never read before the first touch creates it.
		if(easedSpinRunning && rma.isFinished()){
			this.clearEntityModifiers();
			this.registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(2, 0, 360)));
			easedSpinRunning = false;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	private class EaseFunctionX implements IEaseFunction {
		@Override
		public float getPercentage(final float pSecondsElapsed,
				final float pDuration) {
			// Mixes elapsed seconds with progress. For a duration of 2 it gives -1 at the start,
			// 0.375 at one second and 1 at the end, so the turn runs from -360 through 135 to 360
			// degrees.
			return this.getValue(pSecondsElapsed / pDuration, pSecondsElapsed);
		}

		public float getValue(final float pPercentage, final float x) {
			final float t = pPercentage - 1;
			return x / 2 + t * t * t;
		}
	}
}
