/*
 * Defines the single "Settings Account" route, built by its private constructor, whose content is
 * the plain route composable from SettingsAccountRouteComposables.
 */
package settings.account;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

/**
 * Settings Account page and its Compose content.
 */
public final class SettingsAccountPage extends Route {
  public static final SettingsAccountPage instance = new SettingsAccountPage();

  private SettingsAccountPage() {
    super("Settings Account");
  }

  @Override
  public Function2 getContent() {
    return SettingsAccountRouteComposables.INSTANCE.getRouteContent();
  }
}
