/*
 * Three callbacks, for start, stop and reset; each implementer decides what they do.
 */
package trophy;

public interface TrophyListener {
    void onStart();

    void onStop();

    void onReset();
}
