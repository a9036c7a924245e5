/*
 * Injects a share-target receiver's dependencies at most once, on its first broadcast. onReceive
 * calls the injection step, which casts the generated component to the injector interface. It then
 * passes this object to the injector, cast to the concrete receiver type.
 */
package app.streaks.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import coach.zing.fitness.feature.streaks.share.ShareTargetBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for {@link ShareTargetBroadcastReceiver} that injects its dependencies once, on the
 * first received broadcast.
 */
public abstract class ShareTargetBroadcastReceiverBase extends BroadcastReceiver {
  private volatile boolean injected;
  private final Object injectLock;

  public ShareTargetBroadcastReceiverBase() {
    this.injected = false;
    this.injectLock = new Object();
  }

  protected void injectDependencies(Context context) {
    // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
    // second check inside the lock stops two concurrent first broadcasts from both injecting.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((ShareTargetReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((ShareTargetBroadcastReceiver) UnsafeCasts.unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, a later
          // broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    injectDependencies(context);
  }
}
