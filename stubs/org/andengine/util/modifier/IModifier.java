/*
 * Stand-in for AndEngine's IModifier: a change applied over time, with listeners that hear when it
 * starts and when it finishes.
 */
package org.andengine.util.modifier;

public interface IModifier {
	public boolean isFinished();

	public void reset();

	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished);

	public boolean isAutoUnregisterWhenFinished();

	public void addModifierListener(final IModifierListener pModifierListener);

	public static interface IModifierListener {
		public void onModifierStarted(final IModifier pModifier, final Object pItem);

		public void onModifierFinished(final IModifier pModifier, final Object pItem);
	}
}
