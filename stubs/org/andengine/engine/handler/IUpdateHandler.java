/*
 * Stand-in for AndEngine's IUpdateHandler: something run on each frame with the seconds passed.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
