/*
 * Holds eight composable lambdas of type (PaddingValues) -> Unit, each rendering one screen by
 * calling content() on that screen's shared instance, so a screen body can be passed wherever a
 * padding-taking slot is expected.
 */
package app.jalvebex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.rallavan.CameraInstructionsScreen
import app.rallavan.CameraPermissionDeniedScreen
import app.rallavan.CameraScreen
import app.rallavan.FeedbackScreen
import app.rallavan.PdfSampleScreen
import app.rallavan.PromoScreen
import app.rallavan.UploadFrontPhotoScreen
import app.rallavan.UploadSidePhotoScreen

object QuadeVioComposables {
    /**
     * The padding argument is ignored here and in every lambda below, so each screen draws without
     * the caller's insets.
     */
    val lambda1: @Composable (PaddingValues) -> Unit = {
        PromoScreen.instance.content()
    }

    val lambda2: @Composable (PaddingValues) -> Unit = {
        PdfSampleScreen.instance.content()
    }

    val lambda3: @Composable (PaddingValues) -> Unit = {
        UploadFrontPhotoScreen.instance.content()
    }

    val lambda4: @Composable (PaddingValues) -> Unit = {
        UploadSidePhotoScreen.instance.content()
    }

    val lambda5: @Composable (PaddingValues) -> Unit = {
        CameraInstructionsScreen.instance.content()
    }

    val lambda6: @Composable (PaddingValues) -> Unit = {
        CameraScreen.instance.content()
    }

    val lambda7: @Composable (PaddingValues) -> Unit = {
        FeedbackScreen.instance.content()
    }

    val lambda8: @Composable (PaddingValues) -> Unit = {
        CameraPermissionDeniedScreen.instance.content()
    }
}
