package app.quatavio;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

/**
 * Workout Custom Health Restrictions page and its Compose content.
 */
public final class QuataVioHealthRestrictionsPage extends Route {
  /**
   * Only instance; the constructor is private.
   */
  public static final QuataVioHealthRestrictionsPage instance = new QuataVioHealthRestrictionsPage();

  private QuataVioHealthRestrictionsPage() {
    super("Workout Custom Health Restrictions");
  }

  @Override
  public Function2 getContent() {
    // Uses the metrics variant of the shared route content, not the plain content that
    // QuataVioPage uses.
    return QuataVioRouteComposables.INSTANCE.getRouteWithMetrics();
  }
}
