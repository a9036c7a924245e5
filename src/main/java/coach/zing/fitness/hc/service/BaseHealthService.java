/*
 * Gives the health service a Hilt service component that is created on first use. From it, the
 * concrete HealthConnectForegroundService is injected once in onCreate, before LifecycleService's
 * own setup runs.
 */
package coach.zing.fitness.hc.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import plan.PlanEntry;

/**
 * Base class for {@link HealthConnectForegroundService}: a lifecycle-aware service whose
 * dependencies the service component sets in onCreate, before the subclass's own onCreate code.
 */
public abstract class BaseHealthService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock gives double-checked creation: two threads asking at the same
   * moment still get a single manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass's fields are set before any lifecycle
    // work starts.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag turns repeat calls to inject into no-ops, so the service is never injected twice.
    if (!injected) {
      injected = true;
      ((PlanEntry) generatedComponent()).injectService((HealthConnectForegroundService) UnsafeCasts.unsafeCast(this));
    }
  }
}
