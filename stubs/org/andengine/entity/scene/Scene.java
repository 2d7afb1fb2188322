// Stand-in for the AndEngine class of this name: the root entity, which also hands touches to its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();

    public void registerTouchArea(ITouchArea area) {
        mTouchAreas.add(area);
    }

    /** Gives the touch, in scene coordinates, to every registered area that contains it. */
    public void onSceneTouchEvent(TouchEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (ITouchArea area : new ArrayList<>(mTouchAreas)) {
            if (area.contains(x, y)) {
                area.onAreaTouched(event, x - area.getX(), y - area.getY());
            }
        }
    }
}
