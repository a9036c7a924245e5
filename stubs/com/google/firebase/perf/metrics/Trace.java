// Stand-in for Firebase Performance's custom trace, which can't be had here: keeps its name and
// the start and stop times in memory; nothing is sent.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;
    private volatile long startTimeMillis = -1;
    private volatile long stopTimeMillis = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }

    public void stop() {
        // As in the real trace, stopping one that never started does nothing.
        if (startTimeMillis >= 0 && stopTimeMillis < 0) {
            stopTimeMillis = System.currentTimeMillis();
        }
    }

    public String getName() {
        return name;
    }
}
