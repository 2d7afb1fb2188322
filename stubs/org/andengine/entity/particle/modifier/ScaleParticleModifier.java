// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
    public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale) {
    }
}
