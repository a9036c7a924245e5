/*
 * Contract for filling a ZingApplication's injected fields; BaseApplication calls it from
 * injectOnce.
 */
package app.di;

import coach.zing.fitness.ZingApplication;

public interface ApplicationInjection {
    void injectApplication(ZingApplication instance);
}
