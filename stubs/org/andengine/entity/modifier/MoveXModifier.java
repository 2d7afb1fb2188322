// Stand-in for the AndEngine class of this name: moves an entity linearly in x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends TimedEntityModifier {
    private final float mFrom;
    private final float mTo;

    public MoveXModifier(float duration, float from, float to) {
        super(duration);
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setPosition(lerp(mFrom, mTo, progress), item.getY());
    }
}
