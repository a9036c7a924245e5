/*
 * Holds one composable lambda per body scan route destination, so a route table can store screens
 * as values instead of calling them. Each lambda calls exactly one screen composable and passes no
 * arguments, except the preview report entry, which sets isPreview. None of the lambdas holds
 * state or imposes a call order; each screen handles its own behaviour.
 */
package app.rallavan

import androidx.compose.runtime.Composable
import dalratro.DalraTroScreen
import dalratro.error.DalraTroErrorScreen
import app.quadevio.camera.QuadeVioCameraScreen
import app.quadevio.promo.QuadeVioPromoScreen
import M6.QuadeVioPrivacyScreen
import app.jalvebex.QuadeVioHostScreen
import app.quadevio4.QuadeVioProfileScreen
import body.scan.report.QuadeVioReportScreen
import quadevio.feedback.QuadeVioFeedbackScreen
import quadevio.upload.UploadFrontPhotoScreen
import quadevio.upload.UploadSidePhotoScreen
import camera.photoinstruction.QuadeVioCameraPermissionDeniedScreen
import camera.photoinstruction.CameraPhotoInstructionScreen

/**
 * Content lambdas for the body scan route destinations.
 */
internal object QuadeVioRouteComposables {
    /**
     * As vals of an object, these lambdas are built once, when the object is first used, and the
     * same instance is returned on every read.
     */
    val QuadevioHostScreen: @Composable () -> Unit = {
        QuadeVioHostScreen()
    }

    val QuadevioPromoScreen: @Composable () -> Unit = {
        QuadeVioPromoScreen()
    }

    /**
     * This shares QuadeVioReportScreen with QuadevioReportScreen below and differs only by passing
     * isPreview = true.
     */
    val QuadevioReportPreviewScreen: @Composable () -> Unit = {
        QuadeVioReportScreen(isPreview = true)
    }

    /**
     * The front and side upload steps use separate screens, so each needs its own entry.
     */
    val QuadevioUploadFrontScreen: @Composable () -> Unit = {
        UploadFrontPhotoScreen()
    }

    val QuadevioUploadSideScreen: @Composable () -> Unit = {
        UploadSidePhotoScreen()
    }

    val QuadevioPrivacyScreen: @Composable () -> Unit = {
        QuadeVioPrivacyScreen()
    }

    val QuadevioCameraInstructionsScreen: @Composable () -> Unit = {
        CameraPhotoInstructionScreen()
    }

    val QuadevioCameraScreen: @Composable () -> Unit = {
        QuadeVioCameraScreen()
    }

    val QuadevioProfileScreen: @Composable () -> Unit = {
        QuadeVioProfileScreen()
    }

    val DalraTroRouteScreen: @Composable () -> Unit = {
        DalraTroScreen()
    }

    /**
     * Comes from the dalratro error package, not from the Quadevio screens.
     */
    val DalraTroErrorRouteScreen: @Composable () -> Unit = {
        DalraTroErrorScreen()
    }

    /**
     * Leaves isPreview at its default, unlike QuadevioReportPreviewScreen above.
     */
    val QuadevioReportScreen: @Composable () -> Unit = {
        QuadeVioReportScreen()
    }

    val QuadevioFeedbackScreen: @Composable () -> Unit = {
        QuadeVioFeedbackScreen()
    }

    /**
     * Imported from the same package as CameraPhotoInstructionScreen, not from the camera screen's
     * package.
     */
    val QuadevioCameraPermissionDeniedScreen: @Composable () -> Unit = {
        QuadeVioCameraPermissionDeniedScreen()
    }
}
