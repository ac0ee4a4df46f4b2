/*
 * Plays the bee-flying GameScreen levels headlessly on the render thread. A scripted pilot flies
 * each level id from 1 to 24 not divisible by 5 home in time with four stars. Other cases check
 * that taps start the countdown and lift the bee, that pickups count once, the platform body types
 * and restitution, and that the physics actions place actors and move bodies. The private
 * playerBody is read by reflection, and contacts are faked with a mocked Contact passed straight
 * to beginContact.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.domain.Level;
import si.dradatro.flobeey.scene2d.BodyFallAction;
import si.dradatro.flobeey.scene2d.BodyFollowAction;
import si.dradatro.flobeey.scene2d.PhysicsAction;
import si.dradatro.flobeey.widget.Popup;

class FlyingLevelTest {

	@Test
	void everyFlyingLevelIsFlownHomeWithFourStarsInTime() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			game.getProfileManager().getProfile().setFlyHelpViewed(true);
			Set<String> types = new HashSet<String>();
			for (int id = 1; id <= 24; id++) {
				// Multiples of 5 are skipped, so 20 of the 24 ids are flown.
				if (id % 5 == 0) {
					continue;
				}
				GameScreen screen = Screens.show(game, new GameScreen(game, id));
				for (Level.Entry entry : screen.level.getEntities()) {
					types.add(entry.getType());
				}
				float seconds = flyHome(screen);
				assertInstanceOf(Popup.class, screen.dialog, "level " + id + " reaches the home");
				// The frames flown divided by 60 must stay below the time left when the level
				// ended.
				assertTrue(seconds < screen.timeLeft.floatValue(), "level " + id + " in time");
				// Four stars means the score is at least four times the level's two-star flower
				// count.
				assertTrue(screen.score / screen.level.getFlowers2Stars() >= 4, "level " + id + " with 4 stars");
			}
			// Exactly 11 distinct entity types must appear across the levels flown; the message
			// lists them on failure.
			assertEquals(11, types.size(), types.toString());
			return null;
		});
	}

	@Test
	void firstTapStartsTheCountdownAndEachTapLiftsTheBee() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			GameScreen screen = flying(1);
			assertFalse(screen.isPlaying());
			// The first touch both schedules the countdown and sets the bee's upward velocity to
			// 5.
			screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
			assertTrue(screen.countdown.isScheduled());
			assertEquals(5f, bee(screen).getLinearVelocity().y);
			// Thirty frames at 60 fps, half a second, let the bee fall to a negative velocity, so
			// the second tap giving exactly 5 shows it sets the velocity rather than adding to it.
			Screens.render(screen, 30, 1 / 60f);
			assertTrue(bee(screen).getLinearVelocity().y < 0);
			screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
			assertEquals(5f, bee(screen).getLinearVelocity().y);
			return null;
		});
	}

	@Test
	void pickupsCountOnceAndSpeedUpsBoostTheBee() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			GameScreen screen = flying(4);
			screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
			// Every tag is touched twice, so the totals below show which contacts take effect only
			// once.
			for (int i = 0; i < 2; i++) {
				touch(screen, "flower");
				touch(screen, "clock");
				touch(screen, "speedup");
			}
			assertEquals(1, screen.score);
			assertEquals(new BigDecimal("26.0"), screen.timeLeft);
			assertEquals(2 * GameScreen.baseSpeed, screen.speed);
			touch(screen, "finish");
			assertFalse(screen.countdown.isScheduled());
			assertInstanceOf(Popup.class, screen.dialog);
			screen.dispose();
			return null;
		});
	}

	@Test
	void islandsAreStaticAndDoNotBounceWhileOtherPlatformsAreKinematic() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			GameScreen screen = flying(2);
			for (String tag : new String[] {"island", "island1x"}) {
				assertEquals(BodyDef.BodyType.StaticBody, fixture(screen, tag).getBody().getType(), tag);
				assertEquals(0f, fixture(screen, tag).getRestitution(), tag);
			}
			assertEquals(BodyDef.BodyType.KinematicBody, fixture(screen, "brick").getBody().getType());
			assertEquals(0.1f, fixture(screen, "brick").getRestitution());
			return null;
		});
	}

	@Test
	void bodyActionsKeepTheirScaleTimeAndRotationAndFreeTheirBodyEachTime() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			// Zero gravity, so bodies stay where setTransform puts them.
			World world = new World(new Vector2(), true);
			Actor actor = new Actor();
			actor.setSize(10, 10);
			for (int i = 0; i < 2; i++) {
				Body body = world.createBody(new BodyDef());
				body.setTransform(1, 2, 0);
				// At scale 50 the body at (1, 2) places the actor at (50, 100).
				PhysicsAction action = PhysicsAction.obtain(world, body, 50f, false);
				actor.addAction(action);
				actor.act(0f);
				assertEquals(new Vector2(50, 100), new Vector2(actor.getX(), actor.getY()));
				// Removing the action must destroy its body; running twice checks that a second
				// obtained action frees its body too.
				actor.removeAction(action);
				assertEquals(0, world.getBodyCount(), "freed " + (i + 1) + " times");
			}
			Body turned = world.createBody(new BodyDef());
			turned.setTransform(0, 0, MathUtils.HALF_PI);
			// A body turned HALF_PI radians must give the actor a rotation of 90 degrees.
			actor.addAction(PhysicsAction.obtain(world, turned, 100f, true, 0, true));
			actor.act(0f);
			assertEquals(90f, actor.getRotation(), 0.01f);

			Body moved = world.createBody(new BodyDef());
			Actor mover = new Actor();
			mover.addAction(BodyFollowAction.create(moved, 200, 0, 4f, 50f));
			mover.act(0.5f);
			assertEquals(0.5f, moved.getPosition().x, 0.001f);
			// Cleared first so the follow action cannot move the body during the fall check.
			mover.clearActions();
			mover.addAction(BodyFallAction.create(moved, 0, 20, 1f, 50f, 0));
			mover.act(1f);
			assertEquals(10f, moved.getPosition().y, 0.001f);
			// Box2D worlds hold native memory, so the world is disposed before returning.
			world.dispose();
			return null;
		});
	}

	/** A flying level of a new game whose player has seen the help. */
	static GameScreen flying(int id) {
		FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
		game.getProfileManager().getProfile().setFlyHelpViewed(true);
		return Screens.show(game, new GameScreen(game, id));
	}

	/** Taps to keep the bee around the flower trail until the level ends; gives the seconds flown. */
	static float flyHome(GameScreen screen) throws Exception {
		Body bee = bee(screen);
		screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
		int frames = 0;
		// Ends when a dialog appears or after 1800 frames, 30 seconds at 60 fps.
		for (; screen.dialog == null && frames < 60 * 30; frames++) {
			screen.render(1 / 60f);
			// The speed-up's own decay runs on the timer, which waits for this thread.
			if (frames % 48 == 0 && screen.speed > GameScreen.baseSpeed) {
				// Lowers speed by 1 every 48 frames, 0.8 seconds, while it is above baseSpeed.
				screen.speed -= 1;
			}
			// Looks up the trail ahead of the bee: body x times 100 gives level units, plus speed
			// times 15. For example, x 3 at speed 4 looks up the trail at 360, and the height
			// found is divided by 100 back to body units.
			float target = trail(screen.level, bee.getPosition().x * 100 + screen.speed * 15) / 100f;
			// Taps only when the bee is more than 0.4 below the target and not already rising at 1
			// or faster, so taps do not pile up.
			if (bee.getPosition().y < target - 0.4f && bee.getLinearVelocity().y < 1f) {
				screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
			}
		}
		return frames / 60f;
	}

	/**
	 * Interpolates linearly between the first flower at or past x and the flower before it. Before
	 * the first flower it gives that flower's y, and past the last flower it gives the last one's
	 * y. It relies on flowers being listed in increasing x. Example: flowers at (100, 200) and
	 * (300, 400) with x 200 give 200 + 0.5 × 200 = 300.
	 */
	private static float trail(Level level, float x) {
		Level.Entry previous = null;
		for (Level.Entry entry : level.getEntities()) {
			if (entry.getType().equals("flower")) {
				if (entry.getX() >= x) {
					return previous == null ? entry.getY()
							: previous.getY() + (x - previous.getX()) / (entry.getX() - previous.getX()) * (entry.getY() - previous.getY());
				}
				previous = entry;
			}
		}
		return previous.getY();
	}

	/**
	 * Reads GameScreen's private playerBody field by reflection.
	 */
	static Body bee(GameScreen screen) throws Exception {
		Field field = GameScreen.class.getDeclaredField("playerBody");
		field.setAccessible(true);
		return (Body) field.get(screen);
	}

	/** The bee meets the first fixture with this tag. */
	private static void touch(GameScreen screen, String tag) throws Exception {
		// The tagged fixture is A and the bee's first fixture is B, and beginContact is called
		// directly without stepping the world.
		Contact contact = mock(Contact.class);
		when(contact.getFixtureA()).thenReturn(fixture(screen, tag));
		when(contact.getFixtureB()).thenReturn(bee(screen).getFixtureList().get(0));
		screen.beginContact(contact);
	}

	/**
	 * Searches every body in the bee's world for a fixture whose user data equals the tag and
	 * returns the first one found; if none matches, the test fails.
	 */
	private static Fixture fixture(GameScreen screen, String tag) throws Exception {
		Array<Body> bodies = new Array<Body>();
		bee(screen).getWorld().getBodies(bodies);
		for (Body body : bodies) {
			for (Fixture fixture : body.getFixtureList()) {
				if (tag.equals(fixture.getUserData())) {
					return fixture;
				}
			}
		}
		throw new AssertionError("no " + tag);
	}
}
