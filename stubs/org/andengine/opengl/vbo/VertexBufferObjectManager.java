/*
 * Stand-in for AndEngine's VertexBufferObjectManager: without GL there are no buffers, so it only
 * stands for the engine's buffer store.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
