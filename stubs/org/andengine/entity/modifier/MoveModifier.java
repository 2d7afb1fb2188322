// Stand-in for the AndEngine class of this name: moves an entity linearly in x and y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends TimedEntityModifier {
    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration);
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setPosition(lerp(mFromX, mToX, progress), lerp(mFromY, mToY, progress));
    }
}
