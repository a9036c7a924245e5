/*
 * Callback contract for lifecycle changes, tracked event names, flushes and resets.
 */
package analytics.screen;

public interface AnalyticsListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onTrack(String eventName);

    void onFlush();

    void onReset();
}
