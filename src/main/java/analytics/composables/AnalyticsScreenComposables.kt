/*
 * Keeps two reusable composable lambdas as object fields. One shows an optional MuscleLoadVector
 * image in a fixed square, and the other fills the available space with AnalyticsScreen.
 */
package analytics.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector as MuscleLoadVector
import androidx.compose.foundation.Image

object AnalyticsScreenComposables {
    val `analyticsScreenLambda-1$1` = composableLambdaInstance(-157845523, false) @Composable { image: MuscleLoadVector? ->
        if (image != null) {
            Image(image, null, Modifier.size(224.dp))
        } else {
            // A Spacer of the same 224 dp size stands in for a null image, so the layout around
            // this slot keeps the same footprint either way.
            Spacer(Modifier.size(224.dp))
        }
    }

    val `analyticsScreenLambda-2$1` = composableLambdaInstance(1612453489, false) @Composable {
        AnalyticsScreen(Modifier.fillMaxSize())
    }
}
