/*
 * Stand-in for AndEngine's BuildableTextureAtlas: only named as a field type.
 */
package org.andengine.opengl.texture.atlas.buildable;

public class BuildableTextureAtlas {
}
