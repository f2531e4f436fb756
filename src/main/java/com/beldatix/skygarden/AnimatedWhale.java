/*
 * Moves a large sprite back and forth past both sides of the background, choosing a random height
 * each time it turns. At each edge crossing it calls stopAnimation(), resets direction, limits and
 * position, then clears the stop flag in the same frame. Both pauses and edge turns clear
 * firstRun, which lets Initialize() restore motion on resume. A touch moves the sprite so it is
 * centred on the touch point.
 */
package com.beldatix.skygarden;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AnimatedWhale extends AnimatedSprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private int x0;
	private int x1;
	private float velocity;
	private boolean stopAnimation;
	private float mScale = 1.5f;
	private boolean scaleCalculated = true;
	private float mScaleIncrement = 0.2f;
	private float mWidth;
	private float yRange;
	private float scaleOffset;
	private int center;
	private boolean whale;

	private float temVeloX;

	private boolean firstRun = true;

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------

	public AnimatedWhale(float pX, float pY,
			TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int bg_width,
			float velo, boolean w, float pScaleOffset) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.yRange = pY;
		this.center = bg_width / 2;
		this.whale = w;
		this.scaleOffset = pScaleOffset;
		// The base scale is 1.5 times pScaleOffset.
		this.mScale *= pScaleOffset;

		this.registerUpdateHandler(mPhysicsHandler); // set the physic
														// handler for
														// the class

		this.mWidth = bg_width;
		x0 = (int) (center - bg_width * mScale / 2);
		// With bg_width 480 and scale 1.5, center 240 gives x0 = -120 and x1 = 600, which are
		// limits beyond both sides of the background.
		x1 = (int) (center + bg_width * mScale / 2);
		this.velocity = velo;
		this.setScale(mScale, mScale);
		this.mPhysicsHandler.setVelocity(velocity * mScale, 0);
		// y falls between 38 and 38 plus the constructor's pY.
		this.setPosition((float) (Math.random() * mWidth - x0),
				(float) (Math.random() * yRange) + 38);
		this.setFlippedHorizontal(true);
	}

	// ---------------------------------------------
	// SPRITE BEHAVIOR
	// ---------------------------------------------
	public void Initialize() { // when the wallpaper service resume
		// Skipped until stopAnimation() has run at least once, from either a pause or an edge
		// turn.
		if (!firstRun) {
			this.setScale(mScale, mScale);
			// Always restarts in the direction of velocity, then flips the sprite to match the
			// sign.
			this.mPhysicsHandler.setVelocityX(mScale * velocity);
			this.animate(92);

			x1 = (int) (center + mWidth * mScale / 2);
			this.setPosition((float) Math.random() * x1, (float) (Math.random() * yRange) + 38);
			
			if(mPhysicsHandler.getVelocityX()>0)
				this.setFlippedHorizontal(true);
			else 
				this.setFlippedHorizontal(false);

			stopAnimation = false;
		}
	}

	@Override
	public void stopAnimation() { // bring to back activity stopping
		stopAnimation = true;
		firstRun = false;
		temVeloX = mPhysicsHandler.getVelocityX();
		mPhysicsHandler.setVelocity(0, 0);
	}

	public void calculateScale() {
		if (mX < x0) {
			if (Math.random() < 0.5) {

			}
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!stopAnimation) {
			if (mX < x0) {
				// Zeroes the velocity and sets the flag. The flag is cleared again below in the
				// same frame.
				stopAnimation();
				calculateScale();
				this.setFlippedHorizontal(true);
				// The new right limit is the background width plus the scaled sprite width, so the
				// sprite leaves fully before turning back.
				x1 = (int) (mWidth + this.getWidth() * mScale);
				this.setScale(mScale, mScale);
				mPhysicsHandler.setVelocity(velocity * mScale, 0);
				mX = x0;
				mY = (float) (Math.random() * yRange + 38);
				stopAnimation = false;
			} else if (mX + this.getWidth() > x1) {
				stopAnimation();
				calculateScale();
				this.setFlippedHorizontal(false);
				// The new left limit is minus the scaled width, so the sprite also leaves the left
				// side fully.
				x0 = (int) (0 - this.getWidth() * mScale);
				mY = (float) (Math.random() * yRange + 38);
				mPhysicsHandler.setVelocity(-velocity * mScale, 0);
				// Places the right edge exactly on x1, so the strict greater-than test does not
				// fire again before the sprite moves left.
				mX = x1 - this.getWidth();
				stopAnimation = false;
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The velocity is kept, so the sprite carries on moving from the new spot.
		this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
				pSceneTouchEvent.getY() - this.getHeight() / 2);
		return true;
	}
}
