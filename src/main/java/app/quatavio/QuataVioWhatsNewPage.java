package app.quatavio;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

/**
 * Workout Custom Whats New page and its Compose content.
 */
public final class QuataVioWhatsNewPage extends Route {
  /**
   * Only instance; the constructor is private.
   */
  public static final QuataVioWhatsNewPage instance = new QuataVioWhatsNewPage();

  private QuataVioWhatsNewPage() {
    super("Workout Custom Whats New");
  }

  @Override
  public Function2 getContent() {
    // Uses the footer variant of the shared route content rather than the plain one.
    return QuataVioRouteComposables.INSTANCE.getRouteWithFooter();
  }
}
