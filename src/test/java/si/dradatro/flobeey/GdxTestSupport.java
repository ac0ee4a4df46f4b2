/*
 * Shares one headless libGDX application across all tests. start builds it once, installs a
 * Mockito GL whose create calls return name 1 and whose status queries report success, and wraps
 * Gdx.graphics in a spy with a fixed size. onRenderThread calls start, posts the work to the
 * application loop and blocks the calling thread until that work finishes.
 */
package si.dradatro.flobeey;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * A headless libGDX with a GL that only pretends, an 854 x 480 display, and the tests' work done on
 * its render thread, where the game's timers post their tasks too.
 */
public final class GdxTestSupport {

	/**
	 * Set once by start; every later call finds it non-null and returns at once.
	 */
	private static HeadlessApplication app;

	private GdxTestSupport() {
	}

	/**
	 * Synchronized so that concurrent callers cannot build two applications.
	 */
	public static synchronized void start() {
		if (app != null) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 60;
		// Made relative to the user's home directory, which the headless backend resolves
		// preference paths against, so preferences are stored in prefs under the working
		// directory.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(Paths.get("prefs").toAbsolutePath()).toString();
		app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		GL20 gl = mock(GL20.class);
		// GL treats name 0 as failure, so the create calls return 1 to let shaders, programs and
		// textures be made.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into the result buffer for compile and link status queries and 0 for any other
		// parameter, so every shader compiles and every program links.
		Answer<Void> compiledAndLinked = inv -> {
			int name = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(compiledAndLinked).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(compiledAndLinked).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		// The spy forwards every call except width and height to the graphics object it replaces.
		Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
		doReturn(854).when(graphics).getWidth();
		doReturn(480).when(graphics).getHeight();
		Gdx.graphics = graphics;
	}

	/** Runs the work on the render thread and hands back its result. */
	public static <T> T onRenderThread(Callable<T> work) throws Exception {
		start();
		FutureTask<T> task = new FutureTask<T>(work);
		Gdx.app.postRunnable(task);
		// Waits at most 120 seconds; an exception from the work comes out of get wrapped in an
		// ExecutionException, and a timeout throws TimeoutException.
		return task.get(120, TimeUnit.SECONDS);
	}
}
