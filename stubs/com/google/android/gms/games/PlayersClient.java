// Stand-in for Play Games' PlayersClient: the current player is the signed-in account.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PlayersClient {
    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        TaskCompletionSource<Player> source = new TaskCompletionSource<>();
        // Made from the account alone; a null account throws here.
        source.setResult(new Player(account.getId(), account.getDisplayName()));
        return source.getTask();
    }
}
