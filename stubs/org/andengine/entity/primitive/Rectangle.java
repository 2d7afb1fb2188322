// Stand-in for the AndEngine class of this name: a plain rectangle entity; draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
    public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager vbom) {
        super(x, y);
        mWidth = width;
        mHeight = height;
    }
}
