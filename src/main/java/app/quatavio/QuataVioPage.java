/*
 * Defines the single "Workout Custom" route, built by its private constructor, whose content is
 * the plain route composable from QuataVioRouteComposables.
 */
package app.quatavio;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

/**
 * Workout Custom page and its Compose content.
 */
public final class QuataVioPage extends Route {
  public static final QuataVioPage instance = new QuataVioPage();

  private QuataVioPage() {
    super("Workout Custom");
  }

  @Override
  public Function2 getContent() {
    return QuataVioRouteComposables.INSTANCE.getRouteContent();
  }
}
