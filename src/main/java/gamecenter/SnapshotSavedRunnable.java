package gamecenter;

import com.evriren.AMTRoot;

/**
 * Carries the outcome of a save to the engine on the GL thread.
 */
public final class SnapshotSavedRunnable implements Runnable
  {
    public final boolean success;
    public final String name;
    public final long callbackId;

    public SnapshotSavedRunnable(boolean success, String name, long callbackId)
    {
      this.success = success;
      this.name = name;
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      // callbackId lets the engine match this outcome to its save request.
      AMTRoot.onGameCenterSaveGameFinished(success, name, callbackId);
    }
  }
