// Stand-in for the AndEngine Box2D extension class of this name: fixtures and box bodies for entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

public class PhysicsFactory {
    private static final float PIXELS_PER_METER = 32;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    /** A box body the entity's size, placed at the entity's centre. */
    public static Body createBoxBody(PhysicsWorld world, IEntity shape, BodyType type, FixtureDef fixtureDef) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        // This stub places the body from the entity's own x and y and its unscaled size, and gives
        // it no rotation; AndEngine uses the entity's scene centre, scaled size and rotation.
        bodyDef.position.set((shape.getX() + shape.getWidth() / 2) / PIXELS_PER_METER,
                (shape.getY() + shape.getHeight() / 2) / PIXELS_PER_METER);
        Body body = world.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(shape.getWidth() / 2 / PIXELS_PER_METER, shape.getHeight() / 2 / PIXELS_PER_METER);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        fixtureDef.shape = null;
        return body;
    }
}
