// Plain stand-in for Firebase Instance ID's InstanceIdResult, a library that no registry here
// serves. Only the type of the token task's result, with getToken(); the stand-in never makes one,
// since no token comes from any server.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
