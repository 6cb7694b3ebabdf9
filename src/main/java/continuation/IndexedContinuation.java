package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A continuation that turns a finished task into the result code its index names, whatever the
 * task produced.
 */
public final class IndexedContinuation implements Continuation {
    public final int index;

    public IndexedContinuation(int index) {
        this.index = index;
    }

    @Override
    public Object then(Task task) {
        // The task's result and failure are both ignored; getResult is never called.
        return index;
    }
}
