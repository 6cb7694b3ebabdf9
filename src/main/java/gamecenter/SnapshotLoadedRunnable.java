package gamecenter;

import com.evriren.AMTRoot;

/**
 * Carries a loaded saved game to the engine on the GL thread; data is null when the load failed.
 */
public final class SnapshotLoadedRunnable implements Runnable
  {
    public final byte[] data;
    public final String name;
    public final long callbackId;

    public SnapshotLoadedRunnable(byte[] data, String name, long callbackId)
    {
      this.data = data;
      this.name = name;
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      // Null data tells the engine the load failed; the name and callback id identify the request.
      AMTRoot.onGameCenterLoadGameFinished(data, name, callbackId);
    }
  }
