// Stand-in for the AndEngine class of this name: fades an entity's alpha linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends TimedEntityModifier {
    private final float mFrom;
    private final float mTo;

    public AlphaModifier(float duration, float from, float to) {
        super(duration);
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setAlpha(lerp(mFrom, mTo, progress));
    }
}
