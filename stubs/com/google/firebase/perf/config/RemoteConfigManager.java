// Stand-in for Firebase Performance's RemoteConfigManager (an SDK internal), which can't be had here: only
// getInstance() is used, by the vendored Performance module in perf/di; the instance does nothing.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
