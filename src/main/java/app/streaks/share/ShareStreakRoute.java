/*
 * Defines a single-instance navigation route titled "Share Streak" whose content function comes
 * from the shared composables holder.
 */
package app.streaks.share;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class ShareStreakRoute extends Route {
   public static final ShareStreakRoute INSTANCE = new ShareStreakRoute();

   private ShareStreakRoute() {
      super("Share Streak");
   }

   public final Function2 getContent() {
      return ShareStreakComposables.INSTANCE.getContent();
   }
}
