/*
 * Fades a sprite in or out over three seconds whenever its requested visibility changes.
 * setVisibility() only records the request. onManagedUpdate compares it with currentVisible and
 * starts one fade per change.
 */
package com.beldatix.skygarden;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AnimatedRainbow extends AnimatedSprite {
	private IEaseFunction easeCubic = new EaseFunctionX();
	private boolean visible = false;
	private boolean currentVisible = false;
	
	public AnimatedRainbow(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		if (visible) {
			this.setAlpha(1f);
		} else {
			// Starts fully transparent, since visible is false at construction.
			this.setAlpha(0f);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.visible) {
			if (!this.currentVisible) {
				this.currentVisible = true;
				// Apply animation after clearing all modifiers
				this.clearEntityModifiers();
				// Any fade still running is dropped. The new fade starts from a full 0 or 1 alpha,
				// not from the current alpha.
				this.registerEntityModifier(new AlphaModifier(3, 0f, 1f));
			}
		} else {
			if (currentVisible) {
				this.currentVisible = false;
				// Apply animation after clearing all modifiers
				this.clearEntityModifiers();
				this.registerEntityModifier(new AlphaModifier(3, 1f, 0f));
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
///Visibility-------------------------------------------------------------------
public void setVisibility(boolean pVisible){
	// Takes effect on the next update. Setting the same value again starts no fade.
	this.visible = pVisible;
	
}
public boolean getVisibility(){
	return this.visible;
}
	
	private class EaseFunctionX implements IEaseFunction {
		@Override
		public float getPercentage(final float pSecondsElapsed,
				final float pDuration) {
			return this.getValue(pSecondsElapsed / pDuration, pSecondsElapsed);
		}

		public float getValue(final float pPercentage, final float x) {
			final float t = pPercentage - 1;
			return x / 2 + t * t * t;
		}
	}
}
