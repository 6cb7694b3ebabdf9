// Stand-in for Play Core's task (obfuscated r8.p_2 in the bundled SDK): a result that arrives
// later. Registrations added to `listeners` run once the task is complete and notifyIfComplete()
// is called (completing calls it too).
package playtasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayTask<T> {
    public final Object lock = new Object();
    public final List<CompleteListenerRegistration> listeners = Collections.synchronizedList(new ArrayList<>());
    public boolean complete;
    public T result;
    public Exception exception;

    public void setResult(T value) {
        synchronized (lock) {
            complete = true;
            result = value;
        }
        notifyIfComplete();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            complete = true;
            exception = e;
        }
        notifyIfComplete();
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        List<CompleteListenerRegistration> run;
        synchronized (listeners) {
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListenerRegistration r : run) {
            r.executor.execute(() -> r.listener.onComplete(this));
        }
    }
}
