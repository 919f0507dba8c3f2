// Plain stand-in for Google Play services' OnCompleteListener, a library that no registry here
// serves. The callback a Task makes when it has completed.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
