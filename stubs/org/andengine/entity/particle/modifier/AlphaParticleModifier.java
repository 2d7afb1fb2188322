// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
    public AlphaParticleModifier(float fromTime, float toTime, float fromAlpha, float toAlpha) {
    }
}
