// Stand-in for the AndEngine interface of this name: something on the scene that can be touched.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    float getX();

    float getY();

    boolean contains(float x, float y);

    boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
