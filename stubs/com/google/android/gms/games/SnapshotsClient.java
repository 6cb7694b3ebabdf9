// Stand-in for Play Games' SnapshotsClient: saved games kept in memory per player, so that a
// committed save opens again with its bytes. Conflicts never arise here.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SnapshotsClient {
    private static final Map<String, byte[]> saved = new ConcurrentHashMap<>();
    private final GoogleSignInAccount account;

    SnapshotsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public boolean isConflict() {
            return false;
        }

        public T getData() {
            return data;
        }
    }

    private String key(String name) {
        return account.getId() + "/" + name;
    }

    /**
     * conflictPolicy is ignored and nothing ever conflicts; a new snapshot starts with zero bytes.
     */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        TaskCompletionSource<DataOrConflict<Snapshot>> source = new TaskCompletionSource<>();
        byte[] bytes = saved.get(key(fileName));
        if (bytes == null && !createIfNotFound) {
            source.setException(new FileNotFoundException(fileName));
        } else {
            byte[] content = bytes != null ? bytes : new byte[0];
            source.setResult(new DataOrConflict<>(new Snapshot(new SnapshotMetadata(fileName), new SnapshotContents(content))));
        }
        return source.getTask();
    }

    /**
     * The metadata change is ignored, so the metadata returned is the one opened; the bytes stay
     * in memory only, until the process ends.
     */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        saved.put(key(snapshot.getMetadata().getUniqueName()), snapshot.getSnapshotContents().readFully());
        TaskCompletionSource<SnapshotMetadata> source = new TaskCompletionSource<>();
        source.setResult(snapshot.getMetadata());
        return source.getTask();
    }
}
