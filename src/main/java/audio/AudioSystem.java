package audio;

import android.content.Context;

import org.fmod.FMOD;

/**
 * The activity's sound system (FMOD). load() runs in the start queue before the engine's native
 * code is loaded, as FMOD's Java side must be set up first; releaseResources closes it when
 * initialized.
 */
public class AudioSystem {
    public final Context context;
    public boolean initialized = false;

    public AudioSystem(Context context) {
        this.context = context;
    }

    public void load() {
        // Stays false when FMOD.init fails, so releaseResources then leaves FMOD alone.
        this.initialized = FMOD.init(this.context);
    }
}
