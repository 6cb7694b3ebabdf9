// Stand-in for the Play services Tasks API: a result that arrives later. Completed through
// TaskCompletionSource; listeners run on the main thread (or the given executor), once, also when
// added after completion.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Concrete in this stub, while in Play services Task is an abstract class.
 */
public class Task<TResult> {
    private static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean complete(TResult result, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            this.result = result;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable r) {
        Runnable dispatch = () -> executor.execute(r);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new RuntimeExecutionException(new IllegalStateException("Task was canceled"));
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (complete && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    /**
     * The activity is ignored in this stub, so the listener stays attached after the activity
     * stops, unlike Play services, which removes activity-scoped listeners in onStop.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(MAIN, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(MAIN, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(MAIN, continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next.getTask();
    }
}
