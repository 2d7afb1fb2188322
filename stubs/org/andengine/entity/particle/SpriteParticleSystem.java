// Stand-in for the AndEngine class of this name: particles are only drawn, so this entity just keeps its setup.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
    private final List<IParticleInitializer<Sprite>> mInitializers = new ArrayList<>();
    private final List<IParticleModifier<Sprite>> mModifiers = new ArrayList<>();

    /**
     * All arguments are ignored and no particles are ever made, whereas AndEngine's system spawns
     * particles on its updates at the given rate.
     */
    public SpriteParticleSystem(CircleParticleEmitter emitter, float rateMinimum, float rateMaximum,
            int particlesMaximum, ITextureRegion region, VertexBufferObjectManager vbom) {
    }

    public void addParticleInitializer(IParticleInitializer<Sprite> initializer) {
        mInitializers.add(initializer);
    }

    public void addParticleModifier(IParticleModifier<Sprite> modifier) {
        mModifiers.add(modifier);
    }
}
