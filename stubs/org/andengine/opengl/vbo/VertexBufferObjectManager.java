// Stand-in for the AndEngine class of this name: nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
