/*
 * Holds thirteen composable content lambdas, each of which takes a navigation back stack entry,
 * never reads it, and draws one screen by calling into another settings type; the lambdas share no
 * state and need no call order.
 */
package app.settings3

import androidx.compose.runtime.Composable
import app.account2.AccountDeletedItem
import app.changepassword.ui.SettingsRowHost
import app.settings.AppSettingsRoute
import app.settings.passwordchanged.SettingsSectionHost
import app.settings.restrictions.SettingsHeaderHost
import equipment.route.SettingsChipHost
import equipment.route.SettingsSliderHost
import equipment.route.SettingsToggleHost
import feature.settings.program.ProgramSettingsRoute
import goal.settings.ChangeGoalScreen
import androidx.navigation.NavBackStackEntry as RouteEntry
import profile.settings.SettingsCheckHost
import settings.account.SettingsAccountPage

/** Content lambdas for the destinations of the settings screen. */
object SettingsLambdas {

    /**
     * createScreen() is called again each time this lambda composes, and the value it returns is
     * then invoked within that same composition.
     */
    val lambda_1: @Composable (RouteEntry) -> Unit = { AppSettingsRoute.createScreen()() }

    val lambda_2: @Composable (RouteEntry) -> Unit = { ProgramSettingsRoute.createScreen()() }

    val lambda_3: @Composable (RouteEntry) -> Unit = { SettingsCheckHost.content() }

    /**
     * Content comes through the instance property rather than a direct call on the type.
     */
    val lambda_4: @Composable (RouteEntry) -> Unit = { ChangeGoalScreen.instance.content() }

    val lambda_5: @Composable (RouteEntry) -> Unit = { SettingsToggleHost.content() }

    val lambda_6: @Composable (RouteEntry) -> Unit = { SettingsSliderHost.content() }

    val lambda_7: @Composable (RouteEntry) -> Unit = { SettingsChipHost.content() }

    val lambda_8: @Composable (RouteEntry) -> Unit = { SettingsHeaderHost.content() }

    /**
     * The body matches lambda_1, so both destinations draw the same screen.
     */
    val lambda_9: @Composable (RouteEntry) -> Unit = { AppSettingsRoute.createScreen()() }

    val lambda_10: @Composable (RouteEntry) -> Unit = { SettingsAccountPage.instance.content() }

    val lambda_11: @Composable (RouteEntry) -> Unit = { SettingsRowHost.content() }

    val lambda_12: @Composable (RouteEntry) -> Unit = { SettingsSectionHost.content() }

    /**
     * As with lambda_4 and lambda_10, content is reached through instance.
     */
    val lambda_13: @Composable (RouteEntry) -> Unit = { AccountDeletedItem.instance.content() }
}
