/*
 * Stand-in for AndEngine's SingleValueSpanEntityModifier: takes one value of the entity from
 * "from" to "to" over the duration, along an ease function (linear when none is given).
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private float mDuration;
	private float mFromValue;
	private float mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	protected abstract void onSetValue(final Entity pEntity, final float pValue);

	/**
	 * Gives back nothing here, unlike AndEngine, where onUpdate returns the seconds the modifier
	 * used.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if(this.mFinished) {
			return;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			for(final IModifierListener modifierListener : this.mModifierListeners) {
				modifierListener.onModifierStarted(this, pEntity);
			}
		}
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if(this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			for(final IModifierListener modifierListener : this.mModifierListeners) {
				modifierListener.onModifierFinished(this, pEntity);
			}
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	public void reset(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.reset();
	}
}
