// Plain stand-in for Google Play services' Task, a library that no registry here serves.
// A task that is already complete when made: addOnCompleteListener calls the listener at once, on
// the calling thread; isSuccessful() answers what it was made with.
package com.google.android.gms.tasks;

public class Task<T> {
    private final boolean successful;

    /**
     * This constructor is public here; the library's Task is abstract, so apps cannot create one
     * this way.
     */
    public Task(boolean successful) {
        this.successful = successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
