// Stand-in for Firebase Performance's ConfigResolver (an SDK internal), which can't be had here: only
// getInstance() is used, by the vendored Performance module in perf/di; the instance does nothing.
package com.google.firebase.perf.config;

public class ConfigResolver {

    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
