// Stand-in for Play services' com.google.android.gms.tasks.Task: the result of an operation that
// ends with a result or an exception. Listeners run on the main thread, as the real ones do.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    public interface OnCompleteListener<TResult> { void onComplete(Task<TResult> task); }

    public interface OnSuccessListener<TResult> { void onSuccess(TResult result); }

    public interface OnFailureListener { void onFailure(Exception e); }

    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /**
     * These factories sit on Task itself here; the real library puts forResult and forException on
     * the Tasks class.
     */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }

    private synchronized void setResult(TResult result) {
        this.result = result;
        finish();
    }

    private synchronized void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        for (OnCompleteListener<TResult> listener : listeners) post(listener);
        listeners.clear();
    }

    private void post(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized Exception getException() { return exception; }

    /**
     * Wraps a failure in a plain RuntimeException, where the real task throws
     * RuntimeExecutionException.
     */
    public synchronized TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        return result;
    }

    public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> { if (task.isSuccessful()) listener.onSuccess(task.result); });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> { if (task.exception != null) listener.onFailure(task.exception); });
    }
}
