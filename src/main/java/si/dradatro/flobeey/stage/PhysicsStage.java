package si.dradatro.flobeey.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/**
 * Used for Box2D world and gravity setup.
 */
public final class PhysicsStage extends GameStage {

    private final World world;

    private final int velocityIterations;
    private final int positionIterations;

    private boolean running;

    public PhysicsStage(SpriteBatch spriteBatch, float worldWidth, float worldHeight) {
        super(spriteBatch, worldWidth, worldHeight);

        // Gravity is -15 m/s² along y. The true flag lets resting bodies sleep so the step can
        // skip them.
        world = new World(new Vector2(0, -15), true);

        // Constraint solver passes per step. More passes give stiffer contacts but cost more time.
        velocityIterations = 6;
        positionIterations = 2;

    }


    public Body createTaggedBody(float x, float y, float width, float height, String tag, short categoryBits, short maskBits) {

        PolygonShape boxShape = new PolygonShape(); //define body bounds
        // setAsBox takes half extents, so width and height are full sizes centred on (x, y).
        boxShape.setAsBox(width / 2, height / 2);

        BodyDef bodyDef = new BodyDef(); // define physics body that we have box shape assigned to
        bodyDef.position.set(x, y);

        boolean isKinematic = !tag.equals("island") && !tag.equals("island1x");
        bodyDef.type = isKinematic ? BodyDef.BodyType.KinematicBody : BodyDef.BodyType.StaticBody;

        Body body = world.createBody(bodyDef);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = boxShape;
        fixtureDef.density = 0;
        fixtureDef.friction = 0;
        fixtureDef.restitution = tag.equals("island") || tag.equals("island1x") ? 0 : 0.1f;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;

        // The tag becomes fixture user data so contact handling can tell fixtures apart.
        body.createFixture(fixtureDef).setUserData(tag);

        // The fixture keeps its own copy of the shape, so the native shape can be freed once the
        // fixture exists.
        boxShape.dispose();

        body.setActive(true);
        body.setAwake(true);
        // Fixed rotation keeps the body upright whatever torque contacts apply.
        body.setFixedRotation(true);
        return body;

    }


    public Body createFloor(float x, float y, float boxWidth, float boxHeight, short categoryBits, short maskBits) {

//First we create polygon body, then fixture for it, so that collisions could be handled.
        PolygonShape boxShape = new PolygonShape(); //define floor bounds
        // Half height 0.0005 gives a floor 0.001 m thick.
        boxShape.setAsBox(boxWidth / 2, 0.0005f);


        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1f;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0.0f;
        fixtureDef.shape = boxShape;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;

        BodyDef bodyDef = new BodyDef(); // define physics body that we have box shape assigned to
        bodyDef.type = BodyDef.BodyType.StaticBody;

        // (x, y) is the floor's bottom-left corner. For example, x = 0 and boxWidth = 10 put the
        // centre at 5, and the y offset is the half thickness.
        bodyDef.position.set(x + (boxWidth / 2), y + 0.0005F);

        Body body = world.createBody(bodyDef);

        body.createFixture(fixtureDef);

        boxShape.dispose(); // Called to dispose boxes object
        return body;
    }

    public Body createSensor(float x, float y, float radius, String tag, short maskBits, short categoryBits) {

        BodyDef bodyDef = new BodyDef(); // define physics body that we have circle shape assigned to
        bodyDef.position.set(x, y);
        bodyDef.angle = 0;
        bodyDef.type = BodyDef.BodyType.StaticBody;

        Body body = world.createBody(bodyDef);

        CircleShape circleShape = new CircleShape(); //define sensor bounds
        circleShape.setRadius(radius);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        // A sensor reports overlaps but produces no collision response.
        fixtureDef.isSensor = true;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        body.createFixture(fixtureDef).setUserData(tag);

        circleShape.dispose(); // Called to dispose shape object
        body.setActive(true);
        body.setAwake(true);
        body.setFixedRotation(true);


        return body;
    }

    public Body createPlayer(float x, float y, float radius, short categoryBits, short maskBits) {

        CircleShape circleShape = new CircleShape(); //define player bounds
        circleShape.setRadius(radius);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        fixtureDef.density = 1f;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0.f;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;

        BodyDef bodyDef = new BodyDef(); // define physics body that we have circle shape assigned to
        bodyDef.position.set(x, y);
        bodyDef.angle = 0;
        bodyDef.type = BodyDef.BodyType.DynamicBody;

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef).setUserData("player");

        circleShape.dispose(); // Called to dispose shape object
        body.setActive(true);
        body.setAwake(true);
        body.setFixedRotation(true);

        return body;
    }

    @Override
    public void dispose() {
        // Frees every body and joint the world owns, so Body references obtained from it must not
        // be used after this.
        world.dispose();
        super.dispose();
    }

    public World getWorld() {
        return world;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void draw() {
        super.draw();
    }

    @Override
    public void act(float delta) {
        // Actors act first and the physics step follows. No step happens until setRunning(true).
        super.act(delta);

        if (running) {
            world.step(delta, velocityIterations, positionIterations);

        }
    }

    /**
     * Builds a kinematic hub of radius radius / 40 at (x, screenHeight / 100) and a dynamic wheel at (x, y),
     * joined by a revolute joint. Returns {wheel, hub}.
     */
    public Body[] createWheel(float x, float y, float radius, String tag, short categoryBits, short maskBits, float screenHeight) {

        CircleShape shapeA = new CircleShape();
        shapeA.setRadius(radius / 40);

        BodyDef bdefA = new BodyDef();
        // The hub never sleeps, so velocities set on it take effect at once.
        bdefA.allowSleep = false;
        bdefA.position.set(x, (screenHeight / 100));
        bdefA.type = BodyDef.BodyType.KinematicBody;

        Body bodyA = world.createBody(bdefA);

        FixtureDef fdefA = new FixtureDef();
        fdefA.shape = shapeA;
        fdefA.density = 0;
        fdefA.friction = 0;
        fdefA.restitution = 0;
        bodyA.createFixture(fdefA);

        shapeA.dispose();

        CircleShape shapeB = new CircleShape();
        shapeB.setRadius(radius);

        BodyDef bdefB = new BodyDef();
        bdefB.position.set(x, y);
        bdefB.type = BodyDef.BodyType.DynamicBody;

        Body bodyB = world.createBody(bdefB);

        FixtureDef fdefB = new FixtureDef();
        fdefB.shape = shapeB;
        fdefB.density = 2;
        fdefB.friction = 0;
        fdefB.restitution = 0.2f;
        fdefB.filter.categoryBits = categoryBits;
        fdefB.filter.maskBits = maskBits;

        bodyB.createFixture(fdefB).setUserData(tag);

        shapeB.dispose();

        RevoluteJointDef jd = new RevoluteJointDef();
        // Anchor A defaults to the hub centre. This offset puts anchor B at the same world point,
        // so the wheel turns around the hub. For example, y = 2 and screenHeight = 300 give an offset of 1 m
        // above the wheel centre.
        jd.localAnchorB.y = (screenHeight / 100) - y;

        jd.bodyA = bodyA;
        jd.bodyB = bodyB;
        world.createJoint(jd);

        return new Body[]{bodyB, bodyA};
    }

    /**
     * Thin vertical sensor, 0.001 m wide. Its left edge sits at x and it stands on y with the given
     * height.
     */
    public Body createFinishLine(float x, float y, float width, float height, short categoryBits, short maskBits) {
        PolygonShape bodyShape = new PolygonShape();
        bodyShape.setAsBox(0.0005f, height / 2);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = bodyShape;
        fixtureDef.isSensor = true;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;

        bodyDef.position.set(x + 0.0005f, y + (height / 2));

        Body body = world.createBody(bodyDef);

        // The "finish" user data identifies this sensor in contact handling.
        body.createFixture(fixtureDef).setUserData("finish");

        bodyShape.dispose();
        return body;
    }
}
