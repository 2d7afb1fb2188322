// Stand-in for the AndEngine class of this name: particle setup, kept by the particle system; nothing is drawn.
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
    public AlphaParticleInitializer(float alpha) {
    }
}
