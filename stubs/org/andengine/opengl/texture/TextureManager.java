/*
 * Stand-in for AndEngine's TextureManager: without GL there is nothing to upload, so it only
 * stands for the engine's texture store.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
