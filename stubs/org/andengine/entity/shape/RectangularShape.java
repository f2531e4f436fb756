/*
 * Stand-in for AndEngine's RectangularShape: an entity with a width and height that can be a touch
 * area; its scale works about its centre, so its touch bounds are its scaled rectangle around it.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - (this.mX + this.mWidth / 2)) <= this.mWidth * Math.abs(this.mScaleX) / 2
				&& Math.abs(pY - (this.mY + this.mHeight / 2)) <= this.mHeight * Math.abs(this.mScaleY) / 2;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
