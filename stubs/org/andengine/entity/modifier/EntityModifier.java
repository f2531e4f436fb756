/*
 * Stand-in for AndEngine's EntityModifier: the listeners and finished state shared by the
 * modifiers an entity runs on each frame; by default an entity drops one once it has finished.
 */
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.IModifier;

public abstract class EntityModifier implements IModifier {
	protected final ArrayList<IModifierListener> mModifierListeners = new ArrayList<IModifierListener>();
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	public abstract void onUpdate(final float pSecondsElapsed, final Entity pEntity);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public void addModifierListener(final IModifierListener pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}
}
