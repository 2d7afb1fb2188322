// Stand-in for the AndEngine class of this name: moves an entity linearly in y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends TimedEntityModifier {
    private final float mFrom;
    private final float mTo;

    public MoveYModifier(float duration, float from, float to) {
        super(duration);
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setPosition(item.getX(), lerp(mFrom, mTo, progress));
    }
}
