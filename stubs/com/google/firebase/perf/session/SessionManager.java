// Stand-in for Firebase Performance's SessionManager (an SDK internal), which can't be had here: only
// getInstance() is used, by the vendored Performance module in perf/di; the instance does nothing.
package com.google.firebase.perf.session;

public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
