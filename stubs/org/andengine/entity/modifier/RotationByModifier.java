// Stand-in for the AndEngine class of this name: turns an entity by an angle from where it starts.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends TimedEntityModifier {
    private final float mAngle;
    private float mFrom;

    public RotationByModifier(float duration, float angle) {
        super(duration);
        mAngle = angle;
    }

    @Override
    protected void onStart(IEntity item) {
        mFrom = item.getRotation();
    }

    @Override
    protected void onStep(float secondsElapsed, float progress, IEntity item) {
        item.setRotation(lerp(mFrom, mFrom + mAngle, progress));
    }
}
