/*
 * Stand-in for AndEngine's ITextureRegion: the size of the part of a texture a sprite shows.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
