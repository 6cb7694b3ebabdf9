// Stand-in for Play Core's listener registration (obfuscated r8.g_2): a listener and the executor
// it runs on.
package playtasks;

public final class CompleteListenerRegistration {
    public final PlayTaskExecutor executor;
    public final OnPlayTaskCompleteListener listener;

    public CompleteListenerRegistration(PlayTaskExecutor executor, OnPlayTaskCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
