// Plain stand-in for Firebase Instance ID's FirebaseInstanceId, a library that no registry here
// serves. No token comes from any server: getInstanceId() returns a task that has already
// completed without success and without a result, and getToken() returns null.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(false);
    }

    public String getToken() {
        return null;
    }
}
