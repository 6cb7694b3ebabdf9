/*
 * Completion listener for opening a snapshot to load it. On success it reads the full contents and
 * passes them to GameCenterManager.onSnapshotLoaded. Every path makes exactly one call there,
 * carrying the save name and callback id so the engine can match the answer to its request.
 */
package gamecenter;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reads the opened snapshot and hands its bytes to the engine; any failure (or an unresolved
 * conflict) reports null data.
 */
public final class LoadGameListener implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>
  {
    public final GameCenterManager gameCenter;
    public final String saveName;
    public final long callbackId;

    public LoadGameListener(GameCenterManager gc, String saveName, long callbackId)
    {
      this.gameCenter = gc;
      this.saveName = saveName;
      this.callbackId = callbackId;
    }

    @Override
    public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
    {
      try
      {
        // getResult throws when the open failed, which sends that case to the catch.
        SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();
        if (result.isConflict())
        {
          // A conflict is not resolved here; throwing routes it to the same failure report.
          throw new IllegalStateException("Snapshot conflict");
        }
        byte[] data = result.getData().getSnapshotContents().readFully();
        GameCenterManager.onSnapshotLoaded(gameCenter, true, data, saveName, null, callbackId);
      }
      catch (Exception e)
      {
        // The exception goes along with the failure, and the data stays null.
        GameCenterManager.onSnapshotLoaded(gameCenter, false, null, saveName, e, callbackId);
      }
    }
  }
