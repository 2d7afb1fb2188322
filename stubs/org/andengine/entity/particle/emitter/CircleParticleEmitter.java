// Stand-in for the AndEngine class of this name: where particles would be emitted; nothing is drawn.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
    public CircleParticleEmitter(float centerX, float centerY, float radius) {
    }
}
