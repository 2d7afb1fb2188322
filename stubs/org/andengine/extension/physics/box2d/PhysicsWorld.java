// Stand-in for the AndEngine Box2D extension class of this name: steps a gdx Box2D World once a frame.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    static {
        GdxNativesLoader.load();
    }

    private final World mWorld;

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        mWorld = new World(gravity, allowSleep);
    }

    public Body createBody(BodyDef definition) {
        return mWorld.createBody(definition);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        mWorld.step(secondsElapsed, 8, 3);
    }

    @Override
    public void reset() {
    }
}
