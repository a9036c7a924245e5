/*
 * Hosts the body-scan flow as one navigation graph: it builds a nav controller, registers each
 * flow screen as a destination and starts at the screen the view model picks. The view model
 * supplies three things: the start screen, the source passed to the scan route, and a navigator
 * whose back stack is observed. When that observer fires, it calls the model's onClose. Screens
 * without a shared instance are built inside the graph builder.
 */
package app.jalvebex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.rallavan.DalraTro
import app.rallavan.DalraTroError
import app.rallavan.QuadeVio
import app.rallavan.QuadeVioPrivacy
import app.rallavan.QuadeVioProfile
import app.rallavan.QuadeVioRoute
import app.rallavan.CameraInstructionsScreen
import app.rallavan.CameraPermissionDeniedScreen
import app.rallavan.CameraScreen
import app.rallavan.FeedbackScreen
import app.rallavan.PdfSampleScreen
import app.rallavan.PromoScreen
import app.rallavan.ReportScreen
import app.rallavan.UploadFrontPhotoScreen
import app.rallavan.UploadSidePhotoScreen
import app.navigation2.addComposable as composable
import app.navigation2.observeBackStack
import coach.zing.fitness.feature.body.scan.QuadeVioHostViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun QuadeVioHostScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuadeVioHostViewModel = hiltViewModel(),
) {
    // Called in the composable body, so it runs again on every recomposition of this screen.
    setLightStatusBar(false)

    // The remembered controller stays the same across recompositions, so the back-stack observer
    // and NavHost below work on one shared controller.
    val navigator = rememberNavController()

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves. Its coroutine scope (this) is passed on, so observation ends with it.
    LaunchedEffect(Unit) {
        model.navigator.observeBackStack(this, navigator) { model.onClose() }
    }

    // Reading these delegated states subscribes this composable, so a new value from the view
    // model recomposes it.
    val startScreen by model.startScreenState.collectAsState()
    val source by model.sourceState.collectAsState()

    // The first destination shown depends on the start screen chosen by the view model
    val startDestination = when (startScreen) {
        QuadeVio.StartScreen.PROMO -> PromoScreen.instance.route
        QuadeVio.StartScreen.BODY_SCAN -> QuadeVioRoute.route
        QuadeVio.StartScreen.PDF_SAMPLE -> PdfSampleScreen.instance.route
        // A fresh ReportScreen is built only to read its route. The start destination resolves
        // only if this route matches the separate instance registered further down.
        QuadeVio.StartScreen.BODY_REPORT -> ReportScreen().route
    }

    NavHost(
        navController = navigator,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        composable(QuadeVioRoute) {
            // createScreen returns a composable that is invoked at once. Because source is read
            // here, a new source value rebuilds this destination with it.
            QuadeVioRoute.createScreen(source)()
        }

        composable(PromoScreen.instance) {
            PromoScreen.instance.content()
        }

        composable(PdfSampleScreen.instance) {
            PdfSampleScreen.instance.content()
        }

        composable(UploadFrontPhotoScreen.instance) {
            UploadFrontPhotoScreen.instance.content()
        }

        composable(UploadSidePhotoScreen.instance) {
            UploadSidePhotoScreen.instance.content()
        }

        // The same local object registers the destination and renders its content, so the route
        // and the content come from one instance.
        val privacyScreen = QuadeVioPrivacy()
        composable(privacyScreen) {
            privacyScreen.content()
        }

        composable(CameraInstructionsScreen.instance) {
            CameraInstructionsScreen.instance.content()
        }

        composable(CameraScreen.instance) {
            CameraScreen.instance.content()
        }

        val profileScreen = QuadeVioProfile()
        composable(profileScreen) {
            profileScreen.content()
        }

        val dalraTroScreen = DalraTro()
        composable(dalraTroScreen) {
            dalraTroScreen.content()
        }

        val errorScreen = DalraTroError()
        composable(errorScreen) {
            errorScreen.content()
        }

        val bodyReportScreen = ReportScreen()
        composable(bodyReportScreen) {
            bodyReportScreen.content()
        }

        composable(FeedbackScreen.instance) {
            FeedbackScreen.instance.content()
        }

        composable(CameraPermissionDeniedScreen.instance) {
            CameraPermissionDeniedScreen.instance.content()
        }
    }
}
