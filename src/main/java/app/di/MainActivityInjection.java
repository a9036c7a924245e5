/*
 * Contract for filling the injected fields of one MainActivity per call.
 */
package app.di;

import coach.zing.fitness.MainActivity;

public interface MainActivityInjection {
    void injectMainActivity(MainActivity activity);
}
