/*
 * Walks a sprite back and forth along a horizontal strip at 81% of the wallpaper height, turning
 * between 33% and 63% of its width. The sprite is flipped to face the way it moves. Pause and
 * resume go through stopAnimation() and Initialize(), which share the stop flag and the saved
 * position.
 */
package com.beldatix.skygarden;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class AnimatedBug1 extends AnimatedSprite {

	// WALLPAPER SERVICE VAR
	private WallpaperActivity wallService;
	private int bgWidth;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private float velocity;
	private float positionX;
	private float positionY;

	private boolean stopAnimation = false;

	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	public AnimatedBug1(float pX, float pY,
			TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int areaWidth,
			int areaHeight, float velo, WallpaperActivity me) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.velocity = velo;

		wallService = me;

		this.registerUpdateHandler(mPhysicsHandler); // set the physic
														// handler for
														// the class

		// cricket's moving velocity
		this.mPhysicsHandler.setVelocity(100, 0);
		// Starts at the horizontal middle. With a width of 480, the turn points are 158.4 and
		// 302.4 and the start is 240.
		this.setPosition(wallService.getWallpaperWidth() / 2.0f,
				wallService.getWallpaperHeight() * 0.81f);
	}

	// ---------------------------------------------
	// SPRITE BEHAVIOR
	// ---------------------------------------------

	public void Initialize() {
		this.setPosition(positionX, positionY);
		this.registerUpdateHandler(mPhysicsHandler);
		// Faces the direction of the kept velocity, since stopAnimation() leaves the velocity
		// unchanged.
		if (mPhysicsHandler.getVelocityX() < 0)
			this.setFlippedHorizontal(false);
		else
			this.setFlippedHorizontal(true);
		// Ends at the same start point the constructor uses.
		this.setPosition(wallService.getWallpaperWidth() / 2.0f,
				wallService.getWallpaperHeight() * 0.81f);
		stopAnimation = false;
	}

	public void stopAnimation() {
		stopAnimation = true;
		this.unregisterUpdateHandler(mPhysicsHandler);
		positionX = this.getX();
		positionY = this.getY();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// While stopped, the superclass update is skipped as well, so frames and modifiers freeze
		// along with motion.
		if (!stopAnimation) {
			// -----------------------------------------
			// Boundary checking for x
			// -----------------------------------------
			if (mX < wallService.getWallpaperWidth() * 0.33f) {
				// Until the first turn the speed is the 100 set in the constructor. From here on
				// it is velocity.
				mPhysicsHandler.setVelocityX(velocity);
				this.setFlippedHorizontal(true);
			} else if (mX + this.getWidth() > wallService.getWallpaperWidth()
					* 0.63f) {
				mPhysicsHandler.setVelocityX(-velocity);
				this.setFlippedHorizontal(false);
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
	}
}
