/*
 * Moves a tiled sprite around a bounded area and keeps it facing its heading. When the sprite
 * reaches an edge, or is touched, motion stops and a new random velocity is drawn, pointing away
 * from that edge on an edge hit or in any direction on a touch. A three-second turn then rotates
 * the sprite toward the new heading, and the turn's finish listener restarts motion with that
 * velocity. All these paths share the stopAnimation flag, vx and vy, and the one reused modifier
 * rm. Edge checks are skipped while the flag is set, so only one turn runs at a time.
 */
package com.beldatix.skygarden;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

class AnimatedBug extends AnimatedSprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private boolean rotated = false; // toggle rotation
	private float temp = 10;

	private float vx; // velocity along x axe
	private float vy; // velocity along y axe
	private float topVelocity = 10; // maximum velocity
	private float dtopVelocity = topVelocity * 2; // double top velocity
	private float currentRotation = 0;
	private float nextRotation = 0; // next rotation angle in degree
	/**
	 * These are the right and bottom limits of the area. The bottom limit includes the status bar
	 * height added in the constructor. Both are reduced by the sprite's size where they are
	 * checked.
	 */
	private float mboundX;
	private float mboundY;

	// ---------------------------------------------
	// Modifiers
	// ---------------------------------------------
	private RotationModifier rm;

	/**
	 * While this is true, edge checks are skipped. stopAnimation() sets it, and only Initialize()
	 * or the end of a turn clears it.
	 */
	public boolean stopAnimation = false;

	/**
	 * While registered, this handler moves the sprite by its velocity on each update. Stopping
	 * unregisters it, and the end of a turn registers it again.
	 */
	public final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------
	public AnimatedBug(float pX, float pY,
			TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			float pboundX, float pboundY, float pstatusbarHeight) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mboundX = pboundX;
		mboundY = pboundY + pstatusbarHeight;

		registerUpdateHandler(mPhysicsHandler); // set the physic handler for
												// the class

		// bug's moving velocity
		mPhysicsHandler.setVelocity(15, 15);
		currentRotation = 45;
		setRotation(currentRotation);
		// This one modifier is reset for every turn. Its starting range is replaced before it is
		// first registered.
		rm = new RotationModifier(3, 180, 0);
		rm.setAutoUnregisterWhenFinished(true);
		stopAnimation = false;
		// Modifier Listener
		rm.addModifierListener(new IModifier.IModifierListener() {
			@Override
			public void onModifierStarted(IModifier pModifier, Object pItem) {

			}

			@Override
			public void onModifierFinished(IModifier pModifier, Object pItem) {
				// Clearing the flag here lets edge checks resume, and motion restarts with the vx
				// and vy chosen when the turn began.
				stopAnimation = false;
				registerUpdateHandler(mPhysicsHandler); // set the physic
														// handler for
														// the class
				mPhysicsHandler.setVelocity(vx, vy);
			}
		});
	}

	// ---------------------------------------------
	// SPRITE BEHAVIOR
	// ---------------------------------------------

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		stopAnimation();
		// Each component falls between about -9.99 and 10.01. For example, Math.random() 0.25
		// gives 20*0.25+0.01-10 = -4.99.
		vx = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
		vy = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
		// The turn starts from the angle shown now, which may lie part way through an earlier turn.
		currentRotation = getRotation();
		calculateRotation();
		// Any modifier still running, such as an unfinished turn, is dropped before the shared
		// modifier is reset.
		clearEntityModifiers();
		rm.reset(3, currentRotation, nextRotation);
		registerEntityModifier(rm);
		return true;
	}

	// calculate the next rotation angle
	// in degree
	public void calculateRotation() {
		// Math.atan only returns angles between -90 and 90 degrees, so a leftward velocity adds
		// 180. For vx -5 and vy -5, atan(1) is about 45, giving about 225 degrees.
		if (vx < 0) {
			if (vy < 0) {
				nextRotation = (float) (Math.atan(vy / vx) * 180 / 3.14 + 180);
			} else {
				nextRotation = (float) (Math.atan(vy / vx) * 180 / 3.14 + 180);
			}
		} else {
			if (vy < 0) {
				nextRotation = (float) (Math.atan(vy / vx) * 180 / 3.14);
			} else {
				nextRotation = (float) (Math.atan(vy / vx) * 180 / 3.14);
			}
		}
	}

	public void Initialize() {
		// Keeps the whole sprite inside the area. For example, a bound of 480, a width of 40 and
		// Math.random() 0.5 give x = 220.
		setPosition((mboundX - this.getWidth()) * (float) Math.random(),
				(mboundY - this.getHeight()) * (float) Math.random());
		// bug's moving velocity
		vx = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
		vy = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
		calculateRotation();
		registerUpdateHandler(mPhysicsHandler); // set the physic handler for
												// the class
		mPhysicsHandler.setVelocity(vx, vy);
		setRotation(nextRotation);
		stopAnimation = false;
	}

	public void stopAnimation() {
		stopAnimation = true;
		// Zeroing the velocity and unregistering the handler both halt motion, until a turn ends
		// or Initialize() runs.
		mPhysicsHandler.setVelocity(0, 0);
		unregisterUpdateHandler(mPhysicsHandler);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!stopAnimation) {
			// -----------------------------------------
			// Boundary checking for x
			// -----------------------------------------
			if (mX < 0) {
				// At the left edge, vx is forced positive (0.01 to 10.01), while vy may point
				// either way.
				stopAnimation();
				vx = (float) (topVelocity * Math.random() + 0.01);
				vy = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
				// The turn starts from the previous turn's target rather than getRotation(). Edges
				// are only checked once that turn has finished, so the sprite already faces that
				// target.
				currentRotation = nextRotation;
				calculateRotation();
				rm.reset(3, currentRotation, nextRotation);
				registerEntityModifier(rm);
				// One unit inside the edge, so the same edge is not hit again when motion resumes.
				this.setPosition(1, mY);
			} else if (mX > mboundX - this.getWidth()) {
				// At the right edge, vx is forced negative (-0.01 to -10.01).
				stopAnimation();
				vx = (float) (-topVelocity * Math.random() - 0.01);
				vy = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
				currentRotation = nextRotation;
				calculateRotation();
				rm.reset(3, currentRotation, nextRotation);
				registerEntityModifier(rm);
				this.setPosition(mboundX - this.getWidth() - 1, mY);
			}
			// -----------------------------------------
			// Boundary checking for y, once no x edge has started a turn this frame
			// -----------------------------------------
			else if (mY < 0) {
				// At the top edge, vy is forced positive, away from y 0. At the bottom edge below,
				// it is forced negative.
				stopAnimation();
				vx = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
				vy = (float) (topVelocity * Math.random() + 0.01);
				currentRotation = nextRotation;
				calculateRotation();
				rm.reset(3, currentRotation, nextRotation);
				registerEntityModifier(rm);
				this.setPosition(mX, 1);
			} else if (mY > (mboundY - this.getHeight())) {
				stopAnimation();
				vx = (float) (dtopVelocity * Math.random() + 0.01 - topVelocity);
				vy = (float) (-topVelocity * Math.random() - 0.01);
				currentRotation = nextRotation;
				calculateRotation();
				rm.reset(3, currentRotation, nextRotation);
				registerEntityModifier(rm);
				this.setPosition(mX, mboundY - this.getHeight() - 1);
			}
		}
		// This runs every frame, stopped or not, so the turning modifier keeps advancing while
		// motion is halted.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
