// Stand-in for the AndEngine interface of this name: a change applied to an item over a duration.
package org.andengine.util.modifier;

public interface IModifier<T> {
    float getDuration();

    void onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    void reset();

    void addModifierListener(IModifierListener<T> listener);

    void setAutoUnregisterWhenFinished(boolean autoUnregister);

    boolean isAutoUnregisterWhenFinished();

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> modifier, T item);

        void onModifierFinished(IModifier<T> modifier, T item);
    }
}
