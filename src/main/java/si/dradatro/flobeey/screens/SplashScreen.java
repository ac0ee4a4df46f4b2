/*
 * Plays a short intro on its own stage and then hands over to the menu. On show, three images from
 * the splash atlas slide in with bounce easing, and each plays a counter sound as its slide
 * begins. The apps image's action sequence ends with the task that switches screens. The atlas is
 * loaded in the constructor and freed in dispose.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.stage.GameStage;

public final class SplashScreen extends BaseScreen
{
	private final TextureAtlas atlas;
	private final GameStage stage;

	public SplashScreen(final FlobeeyGame game)
	{
		super(game);
		atlas = new TextureAtlas(Gdx.files.internal("gfx/splash.pack"));
		stage = new GameStage(getBatch(), 854f, 480f);
		addStage(stage);
	}

	/**
	 * Empty, so the back key does nothing while the splash plays.
	 */
	@Override
	protected final void onBack()
	{
	}

	@Override
	public final void dispose()
	{
		super.dispose();
		if (atlas != null)
		{
			atlas.dispose();
		}
	}

	@Override
	public final void show()
	{
		super.show();

		Table bgTable = new Table();
		bgTable.setFillParent(true);
		bgTable.setBackground(new Image(atlas.findRegion("background"))
				.getDrawable());
		stage.addActor(bgTable);

		Image logo = new Image(atlas.findRegion("logo"));
		// The logo starts just past the left edge (x equals minus its width) and is vertically
		// centred.
		logo.setPosition(-logo.getWidth(), stage.getHeight() * 0.5f
				- logo.getHeight() * 0.5f);
		// After 0.5 s the logo plays its sound and then slides to x 270 over 0.5 s, keeping the
		// same centred y.
		logo.addAction(Actions.sequence(Actions.delay(0.5f),
				Actions.run(new LogoCounterTask(this)), Actions.moveTo(270f,
						stage.getHeight() * 0.5f - logo.getHeight() * 0.5f, 0.5f,
						Interpolation.bounceOut)));
		stage.addActor(logo);

		Image studio = new Image(atlas.findRegion("dradatro"));
		// The studio image starts beyond the right edge of the stage.
		studio.setPosition(stage.getWidth() + studio.getWidth(), stage.getHeight()
				* 0.5f - studio.getHeight() * 0.5f);
		// After 0.8 s it plays its sound, then slides to x 425 and 25 units above centre over 0.5
		// s.
		studio.addAction(Actions.sequence(Actions.delay(0.8f),
				Actions.run(new StudioCounterTask(this)), Actions.moveTo(425f,
						stage.getHeight() * 0.5f - studio.getHeight() * 0.5f + 25f, 0.5f,
						Interpolation.bounceOut)));
		stage.addActor(studio);

		Image apps = new Image(atlas.findRegion("apps"));
		apps.setPosition(stage.getWidth() + apps.getWidth(), stage.getHeight()
				* 0.5f - apps.getHeight() * 0.5f);
		// After 0.99 s it plays its sound, slides to x 420 and 25 units below centre over 0.5 s,
		// waits 1 s, then runs the end task. The switch to the menu therefore comes about 2.49 s
		// after show.
		apps.addAction(Actions.sequence(Actions.delay(0.99f),
				Actions.run(new AppsCounterTask(this)), Actions.moveTo(420f,
						stage.getHeight() * 0.5f - apps.getHeight() * 0.5f - 25f, 0.5f,
						Interpolation.bounceOut), Actions.delay(1f),
				Actions.run(new SplashEndTask(this))));
		stage.addActor(apps);

	}

}
