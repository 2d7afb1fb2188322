// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
    public RotationParticleInitializer(float minRotation, float maxRotation) {
    }
}
