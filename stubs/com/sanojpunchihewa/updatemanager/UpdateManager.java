// Plain stand-in for the Play in-app update library's UpdateManager
// (com.sanojpunchihewa.updatemanager), that no registry here serves. The Play store is not here,
// so no update is ever available: mode() only returns this, start() and continueUpdate() do
// nothing, and getAvailableVersionCode never calls its listener (no version is ever learned).
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

public class UpdateManager {
    private UpdateManager() {
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager();
    }

    public UpdateManager mode(int mode) {
        return this;
    }

    public void start() {
    }

    public void getAvailableVersionCode(onVersionCheckListener listener) {
    }

    public void continueUpdate() {
    }

    public interface onVersionCheckListener {
        void onReceiveVersionCode(int code);
    }
}
