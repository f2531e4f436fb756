/*
 * Swims a sprite back and forth across the background at a random scale, reversing and re-rolling
 * its size at each side. Speed scales with size, so smaller fish move slower. A touch adds
 * acceleration in the current direction, which lasts until the next reversal clears it. The stop
 * flag, set by stopAnimation() and cleared by Initialize(), freezes both movement and frames.
 */
package com.beldatix.skygarden;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AnimatedFish extends AnimatedSprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private float velocity;
	private float yPosition;
	private boolean stopAnimation = false;
	private int x0;
	private int definedX0;
	private int definedX1;
	private int x1;
	float scaleOffset;
	private float mScale;
	private boolean scaleCalculated = true;
	private float mWidth;
	private int center;

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------

	public AnimatedFish(float pX, float pY,
			TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int bg_width,
			float pyRange, float velo, float pScaleOffset) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		center = bg_width / 2;
		this.registerUpdateHandler(mPhysicsHandler); // set the physic
														// handler for
														// the class
		this.yPosition = pyRange;
		this.scaleOffset = pScaleOffset;
		// The scale is 0.6 to 1.0 times pScaleOffset. For example, an offset of 1 with
		// Math.random() 0.5 gives 0.8.
		mScale = (float) (Math.random() * 0.4 + 0.6) * pScaleOffset;
		mWidth = bg_width;
		// With bg_width 480 and scale 0.8, center 240 gives x0 = 48 and x1 = 432, so the starting
		// x ranges from -48 to 432.
		x0 = (int) (center - bg_width * mScale / 2);
		definedX0 = center - bg_width;
		definedX1 = center + bg_width;
		x1 = (int) (center + bg_width * mScale / 2);
		this.velocity = velo;
		this.setScale(mScale, mScale);
		this.mPhysicsHandler.setVelocity(velocity * mScale, 0);
		this.setPosition((float) (Math.random() * mWidth - x0),
				(float) (Math.random() * yPosition));
		// This is the frame time in milliseconds. A touch lowers it to 30, and a reversal or
		// resume sets it to 67.
		this.animate(69);
	}

	// ---------------------------------------------
	// SPRITE BEHAVIOR
	// ---------------------------------------------
	public void Initialize() { // when the wallpaper service resume
		mScale = (float) (Math.random() * 0.4 + 0.6) * scaleOffset;
		this.setScale(mScale, mScale);
		this.mPhysicsHandler.setVelocity(velocity * mScale, 0);
		this.setPosition((float) (Math.random() * mWidth - x0),
				(float) (Math.random() * yPosition));
		this.animate(67);
		this.setFlippedHorizontal(false);
		stopAnimation = false;
	}

	public void stopAnimation() { // bring to back activity stopping
		stopAnimation = true;
		mPhysicsHandler.setVelocity(0, 0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!stopAnimation) {
			// This is checked every frame the fish is still past an edge, so its scale may be
			// re-rolled more than once before it swims back in.
			if (mX < 0) {
				this.setFlippedHorizontal(false);
				mScale = (float) (Math.random() * 0.4 + 0.6) * scaleOffset;
				x1 = (int) (center + mWidth * mScale / 2);
				this.setScale(mScale, mScale);
				mPhysicsHandler.setVelocity(velocity * mScale, 0);
				// Removes any push added by a touch.
				mPhysicsHandler.setAccelerationX(0);
				animate(67);
			} else if (mX + this.getWidth() > 2 * center) {
				// Triggered when the sprite's right side passes 2 * center, the background width.
				// The fish is flipped while it moves left.
				this.setFlippedHorizontal(true);
				mScale = (float) (Math.random() * 0.4 + 0.6) * scaleOffset;
				x0 = (int) (center - mWidth * mScale / 2);
				this.setScale(mScale, mScale);
				mPhysicsHandler.setVelocity(-velocity * mScale, 0);
				mPhysicsHandler.setAccelerationX(0);
				animate(67);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		float acce = 100;
		// A flipped fish is moving left, so the push follows its current direction.
		if (this.isFlippedHorizontal()) {
			mPhysicsHandler.setAccelerationX(-acce);
			animate(30);
		} else {
			mPhysicsHandler.setAccelerationX(acce);
			animate(30);
		}
		return true;
	}
}
