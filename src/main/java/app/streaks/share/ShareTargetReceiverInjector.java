package app.streaks.share;

import coach.zing.fitness.feature.streaks.share.ShareTargetBroadcastReceiver;

public interface ShareTargetReceiverInjector {
  /**
   * The base receiver casts the object from BroadcastReceiverComponentManager.generatedComponent to this type.
   */
  void injectReceiver(ShareTargetBroadcastReceiver instance);
}
