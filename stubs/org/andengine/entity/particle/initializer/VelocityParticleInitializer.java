// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
    public VelocityParticleInitializer(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
    }
}
