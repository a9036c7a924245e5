/*
 * Writes the given event dispatcher straight into the receiver's analytics field, replacing any
 * earlier value.
 */
package app.streaks.share;

import analytics.core.EventDispatcher;

import coach.zing.fitness.feature.streaks.share.ShareTargetBroadcastReceiver;

public abstract class ShareTargetReceiverSetter {
  public static void setReceiverDependency(ShareTargetBroadcastReceiver instance,
      EventDispatcher analytics) {
    instance.analytics = analytics;
  }
}
