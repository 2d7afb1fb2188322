// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
    public ColorParticleInitializer(float red, float green, float blue) {
    }
}
