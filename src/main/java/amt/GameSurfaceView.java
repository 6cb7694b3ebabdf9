package amt;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;

import com.evriren.AMTActivity;

import java.util.HashMap;

/**
 * The engine's GL surface (AMTActivity's surfaceView): installs the context factory that the
 * loading contexts use, the engine renderer, and the activity as its touch listener. pointers
 * keeps the last position of each tracked pointer id.
 */
public final class GameSurfaceView extends GLSurfaceView {
    public final EglContextFactory contextFactory;
    public final EngineRenderer renderer;
    public final HashMap<Integer, PointF> pointers = new HashMap<>();

    public GameSurfaceView(AMTActivity activity) {
        super(activity);
        // Must be set before setRenderer, because GLSurfaceView rejects a factory change once a
        // renderer is set.
        this.contextFactory = new EglContextFactory(3);
        setEGLContextFactory(this.contextFactory);
        // Keeps the GL context over a pause, so GL resources need not be rebuilt on resume.
        setPreserveEGLContextOnPause(true);
        this.renderer = new EngineRenderer(activity);
        setRenderer(this.renderer);
        setOnTouchListener(activity);
    }

    /** The next count frames are drawn without asking the engine to process. */
    public final void setFramesToSkip(int count) {
        // A new count replaces any frames still left to skip; it applies from the next frame.
        this.renderer.framesToSkip = count;
    }
}
