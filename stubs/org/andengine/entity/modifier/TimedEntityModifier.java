// Stand-in helper for the AndEngine entity modifiers: timing, listeners and reset shared by all of them.
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

abstract class TimedEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final List<IModifierListener<IEntity>> mListeners = new ArrayList<>();
    private float mElapsed;
    private boolean mStarted;
    private boolean mFinished;
    /**
     * False by default here, so a finished modifier stays in an entity's list unless set
     * otherwise; AndEngine's modifiers default to unregistering when finished.
     */
    private boolean mAutoUnregister;

    TimedEntityModifier(float duration) {
        mDuration = duration;
    }

    static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /** Called on the first update, before the listeners hear that the modifier started. */
    protected void onStart(IEntity item) {
    }

    /** Applies this update; progress runs linearly from 0 to 1 over the duration. */
    protected abstract void onStep(float secondsElapsed, float progress, IEntity item);

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public void onUpdate(float secondsElapsed, IEntity item) {
        if (mFinished) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            onStart(item);
            for (IModifierListener<IEntity> listener : new ArrayList<>(mListeners)) {
                listener.onModifierStarted(this, item);
            }
        }
        mElapsed = Math.min(mElapsed + secondsElapsed, mDuration);
        onStep(secondsElapsed, mDuration > 0 ? mElapsed / mDuration : 1, item);
        if (mElapsed >= mDuration) {
            mFinished = true;
            for (IModifierListener<IEntity> listener : new ArrayList<>(mListeners)) {
                listener.onModifierFinished(this, item);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    @Override
    public void addModifierListener(IModifierListener<IEntity> listener) {
        mListeners.add(listener);
    }

    @Override
    public void setAutoUnregisterWhenFinished(boolean autoUnregister) {
        mAutoUnregister = autoUnregister;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregister;
    }
}
