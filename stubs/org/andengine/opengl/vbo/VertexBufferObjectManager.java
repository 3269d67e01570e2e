// Stand-in for AndEngine's VertexBufferObjectManager: there are no vertex buffers where nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
