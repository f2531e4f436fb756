/*
 * Scrolls a cloud strip sideways at a constant speed and wraps it so it repeats without end. A
 * copy built with pFirst true starts one strip width to the left of one built with it false.
 * Initialize() restores those start points and the speed after a pause from stopAnimation().
 */
package com.beldatix.skygarden;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AnimatedCloud extends AnimatedSprite {

	private int x0; // coordinate x0
	private int x1; // coordinate x1
	private float velocity;// moving velocity
	private boolean pause = false;// pause flag

	private boolean firstPic;
	private boolean firstrun = true; // the first time u load cloud
	private int y0;

	private final PhysicsHandler mPhysicsHandler; // physics handler

	public AnimatedCloud(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			float trueWidth, float pScale, float velo, boolean pFirst) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.setWidth(pWidth);
		this.setHeight(pHeight);
		mPhysicsHandler = new PhysicsHandler(this);// set the physics
													// handler for the class
		this.registerUpdateHandler(mPhysicsHandler);

		this.velocity = velo;
		this.y0 = (int) pY;

		this.mWidth = trueWidth;
		x1 = (int) pWidth;
		firstPic = pFirst;
		if (firstPic) {
			x0 = -x1;
		} else {
			x0 = 0;
		}
		this.setPosition(x0, pY);

		// cloud's moving velocity
		this.mPhysicsHandler.setVelocity(velo, 0);

		// Because this is cleared here, the reset inside Initialize() runs on every call.
		firstrun = false;
	}

	// ---------------------------------------------
	// SPRITE BEHAVIOR
	// ---------------------------------------------

	public void Initialize() {
		if (!firstrun) {
			if (firstPic) {
				x0 = -x1;
			} else {
				x0 = 0;
			}
			this.setPosition(x0, y0);
			this.mPhysicsHandler.setVelocity(velocity, 0);
			firstrun = false;
		}
		pause = false;
	}

	@Override
	public void stopAnimation() {
		mPhysicsHandler.setVelocityX(0);
		pause = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// While paused, the superclass update is skipped, so the registered physics handler does
		// not move the cloud.
		if (!pause) {
			// -----------------------------------------
			// Boundary checking for x
			// -----------------------------------------
			if (mX >= x1) {
				// Wraps back by two strip widths. With a width of 800, a cloud reaching x 800
				// jumps to -800, which is one width left of where a non-first copy starts.
				this.setPosition(-x1, mY);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}
}
