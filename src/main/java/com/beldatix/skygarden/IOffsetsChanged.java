package com.beldatix.skygarden;

/**
 * Hears the launcher's home-screen offsets as the wallpaper engine receives them.
 */
public interface IOffsetsChanged {
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);
}
