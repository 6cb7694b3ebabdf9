package amt;

import android.opengl.GLSurfaceView;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the engine on the GL thread. The engine is started (AMTActivity.startNative) once, at the
 * first surface change or frame after readyToStart is set (when the advertising id is known);
 * from then on surface changes and frames reach the engine. While inputLockCount > 0 touches are
 * not passed on.
 */
public final class EngineRenderer implements GLSurfaceView.Renderer {
    public final AMTActivity activity;
    public volatile boolean readyToStart = false;
    public volatile int inputLockCount = 0;
    public volatile int framesToSkip = 0;
    /**
     * Read and written only in the renderer callbacks, which run on the GL thread.
     */
    public boolean nativeStarted = false;
    public int width = 0;
    public int height = 0;

    public EngineRenderer(AMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        AMTActivity.logDebug("EngineRenderer", "onSurfaceCreated");
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        if (this.nativeStarted) {
            AMTRoot.onSurfaceChanged(width, height);
        } else {
            // Before the start only the size is kept; startIfReady passes it on once the engine
            // runs.
            startIfReady();
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Checked on every frame because readyToStart may be set with no surface change after it.
        startIfReady();
        if (!this.nativeStarted || this.activity.isShuttingDown()) {
            return;
        }
        // Skipped frames are still drawn and swapped, but the engine does not process them.
        if (this.framesToSkip > 0) {
            this.framesToSkip--;
            return;
        }
        AMTRoot.process();
    }

    private void startIfReady() {
        if (this.nativeStarted || !this.readyToStart || this.activity.isShuttingDown()) {
            return;
        }
        // Set first, so the engine is started at most once, even if startNative throws.
        this.nativeStarted = true;
        this.activity.startNative();
        // A surface size known before the start reaches the engine right after init.
        if (!this.activity.isShuttingDown() && this.width > 0) {
            AMTRoot.onSurfaceChanged(this.width, this.height);
        }
    }
}
