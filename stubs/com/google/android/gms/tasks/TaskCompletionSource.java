// Stand-in for the Play services Tasks API: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null, false);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e, false);
    }

    /** Cancels the task (the real API does this through a CancellationToken). */
    public boolean trySetCanceled() {
        return task.complete(null, null, true);
    }
}
