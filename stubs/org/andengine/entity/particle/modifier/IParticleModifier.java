// Stand-in for the AndEngine interface of this name: changes a particle over its life (particles are only drawn).
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
