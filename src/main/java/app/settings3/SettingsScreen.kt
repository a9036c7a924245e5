/*
 * Hosts the settings flow in its own navigation graph, starting at the screen picked by
 * startScreen. The view model's navigator drives the NavHost through the back-stack observer, and
 * system back presses go to the view model's reset. Most destinations delegate their content to
 * SettingsLambdas. Route objects built inside the graph builder both register a destination and
 * render its screen.
 */
package app.settings3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.changepassword.ui.SettingsRowHost
import app.account2.AccountDeletedItem
import app.callbacks.SettingsRoute.StartScreen
import app.navigation2.addComposable as composable
import app.navigation2.observeBackStack
import app.settings.AppSettingsRoute
import app.settings.contactus.ContactUsRoute
import app.settings.passwordchanged.SettingsSectionHost
import app.settings.restrictions.SettingsHeaderHost
import app.settings.keep.KeepSubscriptionRoute
import app.subscription.manage.ManageSubscriptionRoute
import coach.zing.fitness.feature.settings.SettingsViewModel
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import equipment.route.SettingsChipHost
import equipment.route.SettingsSliderHost
import equipment.route.SettingsToggleHost
import feature.settings.program.ProgramSettingsRoute
import goal.settings.ChangeGoalScreen
import profile.settings.SettingsCheckHost
import settings.account.SettingsAccountPage
import ui.scaffold.setLightStatusBar
import unsubscribe.UnsubscribeRoute

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    startScreen: StartScreen,
    viewModel: SettingsViewModel,
) {
    // lightStatusBar is false, and it is applied each time this function composes.
    setLightStatusBar(lightStatusBar = false)

    // The controller is remembered across recompositions. The back-stack observer and the NavHost
    // share this same instance, so navigator commands move the graph shown below.
    val navHostController = rememberNavController()

    // Because of the Unit key, this starts once when the screen enters composition. Passing the
    // effect's own scope cancels the observation when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.navigator.observeBackStack(
            scope = this,
            navController = navHostController,
        )
    }

    // System back presses that reach this handler call resetSettings instead of the default back
    // behaviour.
    BackHandler { viewModel.resetSettings() }

    // The start destination follows startScreen. For example, MANAGE_SUBSCRIPTION starts on
    // ManageSubscriptionRoute built with isRootScreen = true. The other two values start on the
    // program or app settings routes.
    NavHost(
        navController = navHostController,
        startDestination = when (startScreen) {
            StartScreen.PROGRAM_SETTINGS -> ProgramSettingsRoute.route
            StartScreen.APP_SETTINGS -> AppSettingsRoute.route
            StartScreen.MANAGE_SUBSCRIPTION -> ManageSubscriptionRoute(isRootScreen = true).route
        },
        modifier = modifier,
    ) {
        composable(AppSettingsRoute) {
            SettingsLambdas.lambda_1(it)
        }

        composable(ProgramSettingsRoute) {
            SettingsLambdas.lambda_2(it)
        }

        composable(SettingsCheckHost) {
            SettingsLambdas.lambda_3(it)
        }

        composable(ChangeGoalScreen.instance) {
            SettingsLambdas.lambda_4(it)
        }

        composable(SettingsToggleHost) {
            SettingsLambdas.lambda_5(it)
        }

        composable(SettingsSliderHost) {
            SettingsLambdas.lambda_6(it)
        }

        composable(SettingsChipHost) {
            SettingsLambdas.lambda_7(it)
        }

        composable(SettingsHeaderHost) {
            SettingsLambdas.lambda_8(it)
        }

        composable(AppSettingsRoute) {
            SettingsLambdas.lambda_9(it)
        }

        // The same instance both registers the destination and supplies the screen. createScreen
        // returns a composable, which the second call pair invokes.
        val contactUsRoute = ContactUsRoute(false)
        composable(contactUsRoute) {
            contactUsRoute.createScreen()()
        }

        val manageSubscriptionRoute = ManageSubscriptionRoute()
        composable(
            manageSubscriptionRoute,
            arguments = listOf(
                navArgument("is_root_screen") {
                    type = NavType.BoolType
                    // The default is true only when the graph started on manage subscription, so
                    // that start destination reads is_root_screen as true. If the screen is
                    // reached from elsewhere without the argument, it reads false.
                    defaultValue = startScreen == StartScreen.MANAGE_SUBSCRIPTION
                },
            ),
        ) {
            manageSubscriptionRoute.content()
        }

        val keepSubscriptionRoute = KeepSubscriptionRoute(false, "")
        composable(keepSubscriptionRoute) {
            keepSubscriptionRoute.content()
        }

        val unsubscribeRoute = UnsubscribeRoute()
        composable(unsubscribeRoute) {
            unsubscribeRoute.content()
        }

        val settingsWebRoute = SettingsWebRoute()
        composable(settingsWebRoute) {
            settingsWebRoute.createScreen()()
        }

        composable(SettingsAccountPage.instance) {
            SettingsLambdas.lambda_10(it)
        }

        composable(SettingsRowHost) {
            SettingsLambdas.lambda_11(it)
        }

        composable(SettingsSectionHost) {
            SettingsLambdas.lambda_12(it)
        }

        composable(AccountDeletedItem.instance) {
            SettingsLambdas.lambda_13(it)
        }
    }
}
