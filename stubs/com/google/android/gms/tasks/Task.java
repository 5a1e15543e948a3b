// Stand-in for Play services' Task.
package com.google.android.gms.tasks;

public class Task<T> extends tasks.Task<T> {
    public boolean isSuccessful() {
        return isSuccess();
    }

    /**
     * The real Task calls these listeners on the main thread; here they run however whenComplete
     * runs them.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (isSuccess()) listener.onSuccess(getResult());
        });
        return this;
    }
}
