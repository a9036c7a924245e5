package healthconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import coach.zing.fitness.hc.service.HealthConnectBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import plan.PlanAppEntry;

/**
 * Base class for {@link HealthConnectBroadcastReceiver} that injects its dependencies from the app
 * component once, on the first received broadcast.
 */
public abstract class BaseHealthReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PlanAppEntry) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((HealthConnectBroadcastReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  /**
   * Subclasses call this first, so their fields are set before they use them.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
