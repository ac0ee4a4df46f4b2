/*
 * Test helpers that start a fresh game, show a screen at a fixed size, render frames, and find and
 * tap actors by type, text or style. Lookups walk the stage's actor tree depth first. Input goes
 * through each screen's own multiplexer, so dialogs and listeners receive it as they would a
 * player's touches.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.assets.Settings;

/**
 * Drives screens as a player would: the game starts fresh, the screen shows at 854 x 480, and
 * touches and keys go through the screen's own input multiplexer.
 */
final class Screens {

	private Screens() {
	}

	/** A game as the launcher starts it, with its profile and settings cleared. */
	static FlobeeyGame newGame(PlatformServices platform) {
		// Stored settings are cleared before the game is created, so creation reads defaults. The
		// profile is reset afterwards, so each test starts with no progress.
		new Settings().clear();
		FlobeeyGame game = new FlobeeyGame(platform);
		game.create();
		game.getProfileManager().reset();
		return game;
	}

	/** Sets the screen and lays it out, as the first frame does. */
	static <S extends BaseScreen> S show(FlobeeyGame game, S screen) {
		game.setScreen(screen);
		// Raw touch coordinates in the tests, such as y 240 in the level select swipes, are in
		// this 854 x 480 space.
		screen.resize(854, 480);
		// A zero-delta frame lays the screen out and draws it without moving time.
		screen.render(0f);
		return screen;
	}

	static BaseScreen current(FlobeeyGame game) {
		return (BaseScreen) game.getScreen();
	}

	static void render(BaseScreen screen, int frames, float delta) {
		// Stops as soon as the game shows another screen, so no frames are rendered on a screen
		// that has been replaced, for example after a button switches screens.
		for (int i = 0; i < frames && screen == screen.getGame().getScreen(); i++) {
			screen.render(delta);
		}
	}

	/** Touches the middle of the actor and lets go. */
	static void tap(BaseScreen screen, Actor actor) {
		// The centre is taken in the actor's own space and moved to stage, then to screen
		// coordinates, which libGDX counts with y down from the top.
		Vector2 point = actor.getStage().stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		screen.getInputMultiplexer().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		screen.getInputMultiplexer().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
	}

	static void back(BaseScreen screen) {
		screen.getInputMultiplexer().keyDown(Input.Keys.ESCAPE);
	}

	/** Every actor of the type on the stage, in drawing order. */
	static <T extends Actor> Array<T> all(Stage stage, Class<T> type) {
		return all(stage.getRoot(), type);
	}

	/** Every actor of the type inside the group, in drawing order. */
	static <T extends Actor> Array<T> all(Group group, Class<T> type) {
		Array<T> found = new Array<T>();
		collect(group, type, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, Array<T> found) {
		for (Actor child : group.getChildren()) {
			// A matching group is both added and searched, so matches nested inside it follow
			// their parent in the result.
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Group) {
				collect((Group) child, type, found);
			}
		}
	}

	/** The text button with this text. */
	static TextButton button(Stage stage, String text) {
		for (TextButton button : all(stage, TextButton.class)) {
			if (button.getText().toString().equals(text)) {
				return button;
			}
		}
		// The test fails here instead of getting null when no button has that text.
		throw new AssertionError("no button " + text);
	}

	/** The image button drawn in this skin style. */
	static ImageButton imageButton(Stage stage, FlobeeyGame game, String style) {
		for (ImageButton button : all(stage, ImageButton.class)) {
			// Styles are compared by identity with the skin's named style, so a different style
			// object with the same look does not match.
			if (button.getStyle() == game.getSkin().get(style, ImageButton.ImageButtonStyle.class)) {
				return button;
			}
		}
		throw new AssertionError("no image button " + style);
	}

	/** Whether a label with this text is on the stage. */
	static boolean shows(Stage stage, String text) {
		// Only labels are checked, which also covers a text button's text, since a libGDX text
		// button draws it with a child label.
		for (Label label : all(stage, Label.class)) {
			if (label.getText().toString().equals(text)) {
				return true;
			}
		}
		return false;
	}

	/** How many shown stars inside the group are lit. */
	static int litStars(Skin skin, Group group) {
		int lit = 0;
		for (Image star : all(group, Image.class)) {
			// A star counts only if it and its parent are visible and it draws the skin's
			// icon_star drawable, compared by identity.
			lit += star.isVisible() && star.getParent().isVisible() && star.getDrawable() == skin.getDrawable("icon_star") ? 1 : 0;
		}
		return lit;
	}
}
