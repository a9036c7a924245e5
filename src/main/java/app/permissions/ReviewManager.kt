/*
 * Gives composables a PermissionRequester for in-app reviews, built from the application context.
 */
package app.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
fun rememberInAppReviewManager(): PermissionRequester {
    val context = LocalContext.current.applicationContext
    // Without keys, remember keeps one launcher across recompositions.
    return remember {
        InAppReviewLauncher(reviewManager = ReviewManagerFactory.create(context))
    }
}
