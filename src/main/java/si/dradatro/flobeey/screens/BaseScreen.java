/*
 * Common base for screens. Each frame it acts and draws the registered stages in list order, and
 * it routes input through a multiplexer whose first processor is the screen itself, so BACK and
 * Esc reach keyDown before any stage. show installs that multiplexer; hide disposes the stages and
 * the batch, so a hidden instance has nothing left to draw.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import si.dradatro.flobeey.FlobeeyGame;

/**
 * Base of every screen: owns the batch and the stages, drawn in list order, and takes input through
 * a multiplexer that starts with the screen itself. Screens are made anew each time, so hide()
 * releases this one.
 */
public abstract class BaseScreen implements Screen, InputProcessor {

	private final FlobeeyGame game;
	private final SpriteBatch batch = new SpriteBatch();
	private final Array<Stage> stages = new Array<Stage>();
	private final InputMultiplexer inputMultiplexer = new InputMultiplexer(this);

	public BaseScreen(FlobeeyGame game) {
		this.game = game;
	}

	public final FlobeeyGame getGame() {
		return this.game;
	}

	protected final SpriteBatch getBatch() {
		return this.batch;
	}

	protected final InputMultiplexer getInputMultiplexer() {
		return this.inputMultiplexer;
	}

	protected final void addStage(Stage stage) {
		this.stages.add(stage);
	}

	/**
	 * Index 0 puts the stage first in the list, so it is drawn before the others and therefore
	 * under them.
	 */
	protected final void addStage(Stage stage, int index) {
		this.stages.insert(index, stage);
	}

	/**
	 * Android BACK and Esc on desktop; in a level it toggles the pause menu.
	 */
	protected void onBack() {
		toggleMenu();
	}

	/**
	 * Does nothing here, so BACK only has an effect on screens that override this or onBack.
	 */
	protected void toggleMenu() {
	}

	@Override
	public void show() {
		// Catching BACK keeps Android from handling the key itself, so it reaches keyDown.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(this.inputMultiplexer);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// stages.size is read on every pass, because a stage's actions may dispose this screen and
		// clear the list.
		for (int i = 0; i < this.stages.size; i++) {
			Stage stage = this.stages.get(i);
			stage.act(delta);
			// An action that switched screens has released this one: nothing is left to draw.
			if (this.stages.isEmpty()) {
				return;
			}
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		for (Stage stage : this.stages) {
			// Passing true centres each camera on its resized viewport.
			stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// A hidden screen is disposed, so callers build a new screen for each visit, as the
		// listeners do.
		dispose();
	}

	@Override
	public void dispose() {
		// The list is cleared after the stages are disposed, and render checks for that empty
		// list.
		for (Stage stage : this.stages) {
			stage.dispose();
		}
		this.stages.clear();
		this.batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning true consumes the key, so the stages never receive BACK or Esc. Every other
		// key and every touch returns false and passes on.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
			onBack();
			return true;
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
