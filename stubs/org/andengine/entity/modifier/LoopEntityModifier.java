/*
 * Stand-in for AndEngine's LoopEntityModifier: runs its modifier again each time it finishes,
 * for ever.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mEntityModifier;

	public LoopEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if(this.mEntityModifier.isFinished()) {
			this.mEntityModifier.reset();
		}
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
