// Plain stand-in for Firebase's FirebaseApp, a library that no registry here serves.
// initializeApp sets nothing up (there is no Firebase server here) and returns the one instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * Never null, unlike Firebase, which returns null when no options are configured.
     */
    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
