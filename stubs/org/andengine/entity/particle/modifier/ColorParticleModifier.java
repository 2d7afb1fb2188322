// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.modifier;

public class ColorParticleModifier<T> implements IParticleModifier<T> {
    public ColorParticleModifier(float fromTime, float toTime, float fromRed, float toRed, float fromGreen,
            float toGreen, float fromBlue, float toBlue) {
    }
}
