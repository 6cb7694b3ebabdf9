/*
 * Completion listener for opening a snapshot to save into it. On an opened snapshot it writes the
 * bytes, then commits through the client with no metadata change, and the commit's own listener
 * reports the outcome. A failure before the commit starts is reported once through the catch;
 * after that, only the inner listener reports.
 */
package gamecenter;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Writes the data into the opened snapshot and commits it; the engine hears the outcome of the
 * commit, or a failure if the snapshot could not be opened or written.
 */
public final class SaveGameListener implements OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>
  {
    public final GameCenterManager gameCenter;
    public final byte[] data;
    public final SnapshotsClient client;
    public final String saveName;
    public final long callbackId;

    public SaveGameListener(GameCenterManager gc, byte[] data, SnapshotsClient client, String saveName, long callbackId)
    {
      this.gameCenter = gc;
      this.data = data;
      this.client = client;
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
          throw new IllegalStateException("Snapshot conflict");
        }
        Snapshot snapshot = result.getData();
        // writeBytes returns false when it could not write, and this turns that into the same
        // single failure path.
        if (!snapshot.getSnapshotContents().writeBytes(data))
        {
          throw new IllegalStateException("Fail to write snapshot contents");
        }
        // EMPTY_CHANGE commits the new contents and leaves the snapshot's metadata as it was.
        client.commitAndClose(snapshot, SnapshotMetadataChange.EMPTY_CHANGE).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
          @Override
          public void onComplete(@NonNull Task<SnapshotMetadata> commit)
          {
            // Success follows the commit task, and getException is null when it succeeded.
            GameCenterManager.onSnapshotSaved(gameCenter, commit.isSuccessful(), saveName, commit.getException(), callbackId);
          }
        });
      }
      catch (Exception e)
      {
        // This also catches an exception thrown while starting commitAndClose, before any inner
        // listener exists.
        GameCenterManager.onSnapshotSaved(gameCenter, false, saveName, e, callbackId);
      }
    }
  }
