// Plain stand-in for Firebase Cloud Messaging's RemoteMessage, a library that no registry here
// serves. Holds only the data map, given to the public constructor (the real one is made by the
// library; here a test builds one) and returned by getData().
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
