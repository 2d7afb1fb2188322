// Stand-in for the AndEngine interface of this name: sets up a new particle (particles are only drawn).
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
