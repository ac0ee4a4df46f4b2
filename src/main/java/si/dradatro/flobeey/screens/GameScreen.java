/*
 * Builds and runs a side-scrolling flying level. A Box2D world in meters on physicsStage is
 * mirrored by images on sceneStage at 100 pixels per meter. The constructor loads atlases and
 * creates the bounds, the bee and every level entity, linking each body to its image through body
 * user data and tagging fixtures with the entity type string. Each frame render pushes the bee
 * forward at speed and moves both cameras with it, and each touch sets its upward speed. The
 * screen is its own contact listener, where tags decide flowers, extra time, speed boosts and the
 * finish; speed is shared with SpeedBoostTask, which winds it back down.
 */
package si.dradatro.flobeey.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;

import java.math.BigDecimal;
import java.util.Random;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.domain.Level;
import si.dradatro.flobeey.scene2d.BodyFallAction;
import si.dradatro.flobeey.scene2d.BodyFollowAction;
import si.dradatro.flobeey.scene2d.PhysicsAction;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.stage.PhysicsStage;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.FlyingBee;
import si.dradatro.flobeey.widget.ScrollingBackground;
import si.dradatro.flobeey.widget.WindowFrame;

public final class GameScreen extends LevelScreen implements ContactListener {

  /**
   * Upward speed in m/s that each touch sets on the bee.
   */
  private static final float jumpSpeed = 5f;

  /**
   * Static and mutable; SpeedBoostTask uses it as the speed it decays to and as the base of its
   * fire threshold (1.5 × baseSpeed).
   */
  static float baseSpeed = 4f;
  /**
   * Horizontal speed of the bee in m/s, forced onto the body each playing frame; raised by
   * baseSpeed per speedup pickup and lowered by SpeedBoostTask.
   */
  float speed = baseSpeed;

  /**
   * 1×1 black texture stretched into each spider's string; made in the constructor and released in
   * dispose.
   */
  private final Texture blackTexture;

  private final TextureRegion horizonRegion;
  private final TextureRegion horizonBgRegion;
  private final TextureRegion mountainsRegion;
  private final TextureRegion groundRegion;

  /**
   * Picks each falling spider's cycle time.
   */
  private final Random random = new Random();
  private final TextureAtlas gameAtlas;
  private final TextureAtlas backgroundAtlas;

  private final PhysicsStage physicsStage;
  private final GameStage sceneStage;
  /**
   * User data holds the FlyingBee actor, read back to switch its fire effect.
   */
  private Body playerBody;

  public GameScreen(FlobeeyGame game, int levelId) {
    super(game, levelId);
    Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    pixmap.setColor(Color.BLACK);
    pixmap.fill();
    blackTexture = new Texture(pixmap);
    // The pixmap is only needed to build the texture, so it is disposed right away.
    pixmap.dispose();
    backgroundAtlas = new TextureAtlas(Gdx.files.internal("gfx/background.atlas"));
    horizonRegion = backgroundAtlas.findRegion("horizon");
    horizonBgRegion = backgroundAtlas.findRegion("horizonbg");
    mountainsRegion = backgroundAtlas.findRegion("mountains");
    groundRegion = backgroundAtlas.findRegion("ground");

    gameAtlas = new TextureAtlas(Gdx.files.internal("gfx/game01.atlas"));

    // Physics stage is 8.54 × 4.8 m and scene stage 854 × 480 px, so 1 m is 100 px; every division
    // or multiplication by 100 in this class converts between them.
    physicsStage = new PhysicsStage(getBatch(), 8.54f, 4.8f);
    sceneStage = new GameStage(getBatch(), 854.0f, 480.0f);

    addStage(physicsStage, 0);
    addStage(sceneStage, 0);
    
    // Preload the flying level's own sound effects; LevelScreen has loaded the shared ones.
    GameState state = getGame().getGameState();
    state.loadSound(SoundEffect.FLOWER);
    state.loadSound(SoundEffect.CLOCK);
    state.loadSound(SoundEffect.SPEEDUP);

    // Scene2d draws actors in insertion order, so the four background layers go in first, back to
    // front, and everything added later appears over them.
    sceneStage.addActor(new ScrollingBackground(horizonBgRegion, new Vector2(0.0f, 0.0f), new Vector2(0.0f, 0.0f), new Vector2(0.0f, 0.0f), true));
    sceneStage.addActor(new ScrollingBackground(horizonRegion, new Vector2(0.08f, 0.0f), new Vector2(0.0f, 0.0f), new Vector2(0.0f, 0.0f), false));
    sceneStage.addActor(new ScrollingBackground(mountainsRegion, new Vector2(0.15f, 0f), new Vector2(0.0f, 0.0f), new Vector2(0.0f, 480.0f), false));
    sceneStage.addActor(new ScrollingBackground(groundRegion, new Vector2(1.00f, 0f), new Vector2(0.0f, 0.0f), new Vector2(0.0f, 480.0f), false));

    // Create level bounds
    physicsStage.createFloor(0.0f, 0.2f, (level.getWidth() + 500.0f) / 100.0f, 0.001f, (short)2, (short)20);
    // The ground below runs 500 px past the level width, while this ceiling at the stage height
    // (4.8 m) and the finish line at x = level width both end there.
    physicsStage.createFloor(0.0f, sceneStage.getHeight() / 100.0f, level.getWidth() / 100.0f, 0.001f, (short)2, (short)4);
    physicsStage.createFinishLine(level.getWidth() / 100.0f, 0.0f, 0.001f, sceneStage.getHeight() / 100.0f, (short)2, (short)4);
    
    // Short extra floor segment at 1.9, 1.48 m, below the bee's spawn point at 2.25, 1.95 m.
    physicsStage.createFloor(1.9f, 1.48f, 0.5f, 0.001f, (short)2, (short)4);


    FlyingBee player = new FlyingBee(gameAtlas);

    // Create bee
    playerBody = physicsStage.createPlayer(2.25f, 1.95f, (player.getWidth() / 2) / 100.0f, (short)4, (short)26);
    playerBody.setUserData(player);
    player.addAction(PhysicsAction.obtain(physicsStage.getWorld(), playerBody, 100.0f, true));

    TextureAtlas.AtlasRegion playerShadowRegion = gameAtlas.findRegion("player_shadow");
    Image playerShadow = new Image(playerShadowRegion);
    playerShadow.setPosition(180, 3);
    playerShadow.addAction(PhysicsAction.obtain(physicsStage.getWorld(), playerBody, 100.0f, true, 3, false));
    sceneStage.addActor(playerShadow);

    // Create sprites
    TextureAtlas.AtlasRegion islandRegion = gameAtlas.findRegion("island");
    TextureAtlas.AtlasRegion islandX1Region = gameAtlas.findRegion("island1x");
    TextureAtlas.AtlasRegion flowerRegion = gameAtlas.findRegion("flower");
    TextureAtlas.AtlasRegion speedupRegion = gameAtlas.findRegion("speedup");
    TextureAtlas.AtlasRegion clockRegion = gameAtlas.findRegion("clock");
    TextureAtlas.AtlasRegion brickRegion = gameAtlas.findRegion("brick");
    TextureAtlas.AtlasRegion hiveRegion = gameAtlas.findRegion("hive");
    TextureAtlas.AtlasRegion spiderRegion = gameAtlas.findRegion("spider");
    TextureAtlas.AtlasRegion ladderRegion = gameAtlas.findRegion("ladder");

    // Two passes so islands are added first and sit under every entity added in the second pass;
    // unknown types are skipped.
    if (level != null && level.getEntities() != null) {
    	for (Level.Entry entry : level.getEntities()) {
    		if (entry.getType().equals("island")) {
    			this.addPlatform(entry, islandRegion, (short)16, (short)4);
    		} else if (entry.getType().equals("island1x")) {
    			this.addPlatform(entry, islandX1Region, (short)16, (short)4);
    		}
    	}
    	for (Level.Entry entry : level.getEntities()) {
    		if (entry.getType().equals("flower")) {
    			addSprite(entry, flowerRegion, (short)4, (short)8);
    		} else if (entry.getType().equals("speedup")) {
    			addSprite(entry, speedupRegion, (short)4, (short)8);
    		} else if (entry.getType().equals("clock")) {
    			addSprite(entry, clockRegion, (short)4, (short)8);
    		} else if (entry.getType().equals("brick")) {
    			addPlatform(entry, brickRegion, (short)16, (short)4);
    		} else if (entry.getType().equals("hive")) {
    			addPlatform(entry, hiveRegion, (short)16, (short)4);
    		} else if (entry.getType().equals("spider")) {
    			addSpider(entry, spiderRegion, (short)16, (short)6, false);
    		} else if (entry.getType().equals("ladder")) {
    			addPlatform(entry, ladderRegion, (short)16, (short)4);
    		} else if (entry.getType().equals("clock_up_down")) {
    			Image clockImage = new Image(clockRegion);
    			// Built like addSprite, plus an endless sequence whose targets are two image
    			// heights below and then two above its placed spot, 1 s per leg with a 0.2 s pause
    			// after each.
    			Body clockBody = physicsStage.createSensor(entry.getX() / 100f, entry.getY() /100f, (clockImage.getWidth() / 2) / 100f, entry.getType(), (short)4, (short)8);
    			clockBody.setUserData(clockImage);
    			clockImage.setPosition(entry.getX() - clockImage.getWidth() / 2, entry.getY() - clockImage.getHeight() / 2);

    			clockImage.addAction(forever(sequence(BodyFollowAction.create(clockBody, clockImage.getX(), clockImage.getY() - (clockImage.getHeight() * 2), 1f, 100.0f), 
    						delay(0.2f), BodyFollowAction.create(clockBody, clockImage.getX(), clockImage.getY() + (clockImage.getHeight() * 2), 1f, 100.0f), delay(0.2f))));
        
    			sceneStage.addActor(clockImage);
        } else if (entry.getType().equals("spider_moving")) {
          addSpider(entry, spiderRegion, (short)16, (short)6, true);
        }
    	}
    }

    // Create sunflower
    TextureAtlas.AtlasRegion sunflowerRegion = gameAtlas.findRegion("sunflower");
    // Fixed decoration near the start, with no body.
    Image sunflowerImage = new Image(sunflowerRegion);
    sunflowerImage.setPosition(145, 5);
    sceneStage.addActor(sunflowerImage);

    // Create finish
    TextureAtlas.AtlasRegion homeRegion = gameAtlas.findRegion("home");
    Image finishImage = new Image(homeRegion);
    // Centred on x = level width, the same place as the finish line body (level width / 100 m).
    finishImage.setPosition(level.getWidth() - (finishImage.getWidth() / 2), 0);
    sceneStage.addActor(finishImage);

    // Added last so the bee draws above all level objects.
    sceneStage.addActor(player);

    // Set once all bodies exist; from now on contacts reach beginContact.
    physicsStage.getWorld().setContactListener(this);
  }

  /**
   * Makes a circular sensor for a pickup: its radius is half the image width, the fixture is
   * tagged with the entry type for handleContact, and the body holds the image so a pickup can
   * remove it. Entry coordinates are the centre, e.g. a 64 px image at x 300 is drawn from x 268.
   */
  private void addSprite(Level.Entry entry, TextureRegion region, short maskBits, short categoryBits) {
    Image gameImage = new Image(region);
    Body gameObjectBody = physicsStage.createSensor(entry.getX() / 100f, entry.getY() / 100f, (gameImage.getWidth() / 2) / 100f, entry.getType(), maskBits, categoryBits);
    gameObjectBody.setUserData(gameImage);
    sceneStage.addActor(gameImage);
    gameImage.setPosition(entry.getX() - gameImage.getWidth() / 2, entry.getY() - gameImage.getHeight() / 2);
  }

  /**
   * Makes a solid tagged box the image's width in meters, centred on the entry point like
   * addSprite.
   */
  private void addPlatform(Level.Entry entry, TextureRegion region, short categoryBits, short maskBits) {
    Image gameImage = new Image(region);
    // Island bodies are 40 pixels lower than their image
    float bodyHeight = !entry.getType().equals("island") && !entry.getType().equals("island1x") ? gameImage.getHeight() / 100f
        : (gameImage.getHeight() - 40f) / 100f;
    // For islands a 120 px tall image gives a body 0.8 m tall; other types get the full 1.2 m.
    Body platformBody = physicsStage.createTaggedBody(entry.getX() / 100f, entry.getY() / 100f, gameImage.getWidth() / 100f, bodyHeight, entry.getType(), categoryBits, maskBits);
    platformBody.setUserData(gameImage);
    sceneStage.addActor(gameImage);
    gameImage.setPosition(entry.getX() - gameImage.getWidth() / 2, entry.getY() - gameImage.getHeight() / 2);
  }

  /**
   * Builds a hanging spider from createWheel's two bodies: bodies[0] holds the image and gives the
   * rotation, bodies[1] is driven by BodyFallAction when fallDown is set. A 1 px black string
   * hangs from the window's top edge down to the spider.
   */
  private void addSpider(Level.Entry entry, TextureRegion region, short categoryBits, short maskBits, boolean fallDown) {
    Image actorImage = new Image(region);
    // Radius is half of the image width less 30 px, in meters; the window height is passed last.
    Body[] bodies = physicsStage.createWheel(entry.getX() / 100.0f, entry.getY() / 100.0f, (actorImage.getWidth() - 30f) / 2 / 100.0f, entry.getType(), categoryBits, maskBits, Gdx.graphics.getHeight());
    bodies[0].setUserData(actorImage);
    
    // Created even when fallDown is false so BodyImageSync always has an actor; it is only added
    // to the stage and read for falling spiders.
    Actor fallActor = new Actor();
    if (fallDown) {
      // nextInt(901) gives 0..900, so the first leg lasts 900..1800 ms, i.e. 0.9..1.8 s after the
      // 0.001 factor.
      float fallTime = random.nextInt(901) + 900;

      fallActor.setPosition(entry.getX(), entry.getY());
      fallActor.setSize(10, 10);
      // Repeats forever: bodies[1] to y 470 over fallTime, then back to the entry y over 1 s; x is
      // shifted left by half the 10 px actor width, 5 px.
      fallActor.addAction(forever(sequence(BodyFallAction.create(bodies[1], entry.getX() - (fallActor.getWidth() / 2), 470f, fallTime * 0.001f, 100.0f, entry.getY()), BodyFallAction.create(bodies[1], entry.getX() - (fallActor.getWidth() / 2), entry.getY(), 1.0f, 100.0f, entry.getY()))));

      sceneStage.addActor(fallActor);
    }
    
    // The string spans from the entry's y up to the window height in pixels; a Y origin at its
    // full length makes it rotate about its top end.
    Image stringImg = new Image(blackTexture);
    stringImg.setPosition(entry.getX(), entry.getY());
    stringImg.setSize(1, Gdx.graphics.getHeight() - entry.getY());
    stringImg.setOriginY(Gdx.graphics.getHeight() - entry.getY());
    // forever(run(...)) calls BodyImageSync on every act, so the string tracks the body each
    // frame.
    stringImg.addAction(forever(run(new BodyImageSync(this, fallDown, stringImg, fallActor, bodies))));
    sceneStage.addActor(stringImg);
    // String added before the spider image so the image draws on top.
    sceneStage.addActor(actorImage);
    
    actorImage.addAction(PhysicsAction.obtain(physicsStage.getWorld(), bodies[0], 100.0f, true, 0, false));
  }

  @Override
  protected final void showHelpDialog() {
    super.showHelpDialog();

    // Relies on the base dialog being a ContentPanel wrapping a WindowFrame; the cast throws
    // otherwise.
    WindowFrame frame = (WindowFrame) ((ContentPanel) dialog).getContent();

    // Empty expanding cells above and below centre the two half-size text lines and the info image
    // vertically.
    frame.add().expandX().expandY();
    frame.row();

    Label flyLine1Label = new Label(getGame().getStrings().get("help_fly_line1"), getGame().getSkin());
    flyLine1Label.setFontScale(0.5f);
    frame.add(flyLine1Label);
    frame.row();

    Label flyLine2Label = new Label(getGame().getStrings().get("help_fly_line2"), getGame().getSkin());
    flyLine2Label.setFontScale(0.5f);
    frame.add(flyLine2Label).padBottom(30);
    frame.row();

    frame.add(new Image(gameAtlas.findRegion("info")));
    frame.row();

    frame.add().expandX().expandY();
  }

  /**
   * Handles one fixture of a contact: null user data is ignored; otherwise its string is the tag
   * set at creation and the body's user data is taken as the Actor.
   */
  private void handleContact(Fixture fixture) {
	
    if (fixture.getUserData() != null) {
      String objectTag = fixture.getUserData().toString();
      Actor actor = (Actor)fixture.getBody().getUserData();

      // hasParent makes each pickup count once: remove() detaches the actor, so later contacts
      // with that sensor do nothing.
      if (objectTag.equals("flower") && actor.hasParent()) {
        getGame().getGameState().playSound(SoundEffect.FLOWER);
        actor.remove();
        score++;
        // Stars are the integer quotient, e.g. 7 flowers with getFlowers2Stars() of 3 give 2.
        setStars(score / level.getFlowers2Stars());
      } else if ((objectTag.equals("clock") || objectTag.equals("clock_up_down")) && actor.hasParent()) {
          actor.remove();
          // Adds six seconds; no sound is played for clocks here.
          addTime(new BigDecimal("6.0"));
       }
      else if (objectTag.equals("speedup")) {
    	if (actor.hasParent()) {
    		
	    	// Boosts stack: two quick pickups take speed 4 → 8 → 12, and each schedules its own
	    	// SpeedBoostTask, so each task takes off 1 per 0.8 s tick.
	    	speed += baseSpeed; 
	    	FlyingBee player = (FlyingBee)playerBody.getUserData();
	    	player.setFireEnabled(true);
    	  
	    	// First run at once, then every 0.8 s until the task cancels itself.
	    	Timer.schedule(new SpeedBoostTask(this, player), 0f, 0.8f);
	    	getGame().getGameState().playSound(SoundEffect.SPEEDUP);
	    	actor.remove();
    	}
      } else if (objectTag.equals("finish")) {
        // Stops the countdown first, then switches off the fire effect and ends the level with
        // finish(true).
        countdown.cancel();
        getGame().getGameState().playSound(SoundEffect.FINISH);

        FlyingBee player = (FlyingBee)playerBody.getUserData();
        player.setFireEnabled(false);

        finish(true);
      }
    }
  }
  
  @Override
  public final void beginContact(Contact contact) {
    // Box2D gives no order between A and B, so both fixtures go through handleContact.
    handleContact(contact.getFixtureA());
    handleContact(contact.getFixtureB());
  }

  @Override
  public final void endContact(Contact contact) {
  }

  @Override
  public final void postSolve(Contact contact, ContactImpulse contactImpulse) {
  }

  @Override
  public final void preSolve(Contact contact, Manifold manifold) {
  }

  @Override
  protected final void closeDialog() {
    super.closeDialog();

    // Stored in the profile so show() skips the help dialog next time.
    getGame().getProfileManager().getProfile().setFlyHelpViewed(true);
  }
  
  @Override
  public final void render(float delta) {
    super.render(delta);

    // Physics is switched on or off from isPlaying() every frame.
    physicsStage.setRunning(isPlaying());

    if (isPlaying()) {
      Vector2 velocity = playerBody.getLinearVelocity();
      // Only x is overridden, so gravity and jumps still shape the vertical motion.
      velocity.x = speed;
      playerBody.setLinearVelocity(velocity);
    }

    Vector2 bodyPos = playerBody.getPosition();

    // Both cameras keep the same lead on the bee, 2.55 m and 255 px; with an 854 px view the bee
    // sits 427 − 255 = 172 px from the left edge.
    physicsStage.getCamera().position.x = bodyPos.x + 2.55f;
    sceneStage.getCamera().position.x = bodyPos.x * 100.0f + 255.0f;
  }
  
  @Override
  public final void dispose() {
    super.dispose();
    // Releases the atlases and texture this screen created.
    backgroundAtlas.dispose();
    gameAtlas.dispose();
    blackTexture.dispose();
  }

  @Override
  public final void show() {
    super.show();

    if (!getGame().getProfileManager().getProfile().isFlyHelpViewed()) {
      showHelpDialog();
    }
  }

  @Override
  public final boolean touchDown(int x, int y, int pointer, int button) {
    // Base handling runs first and its result is returned unchanged.
    boolean touchDownResult = super.touchDown(x, y, pointer, button);

    if (isPlaying()) {
      Vector2 vel = playerBody.getLinearVelocity();
      // Each touch sets rather than adds vertical speed, so a jump has the same strength whether
      // the bee is falling or rising.
      vel.y = jumpSpeed;
      playerBody.setLinearVelocity(vel);
    }

    return touchDownResult;
  }

}
