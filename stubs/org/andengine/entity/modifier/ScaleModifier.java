// Stand-in for the AndEngine class of this name: scales an entity linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends TimedEntityModifier {
    private final float mFrom;
    private final float mTo;

    public ScaleModifier(float duration, float from, float to) {
        super(duration);
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setScale(lerp(mFrom, mTo, progress));
    }
}
