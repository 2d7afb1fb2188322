// Stand-in for the AndEngine class of this name: runs modifiers together until the longest is done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends TimedEntityModifier {
    private final IEntityModifier[] mModifiers;

    public ParallelEntityModifier(IEntityModifier... modifiers) {
        // An empty list gives duration 0 here, so the modifier finishes on its first update;
        // AndEngine's version rejects an empty list.
        super(longest(modifiers));
        mModifiers = modifiers;
    }

    private static float longest(IEntityModifier[] modifiers) {
        float duration = 0;
        for (IEntityModifier modifier : modifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        for (IEntityModifier modifier : mModifiers) {
            modifier.onUpdate(secondsElapsed, item);
        }
    }

    @Override
    public void reset() {
        super.reset();
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
