package newexercises.banner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object NewExercisesBannerRouteComposables {
    lateinit var lambda1: @Composable () -> Unit

    /**
     * The object's init block assigns the lambda on first access, so reading lambda1 never hits
     * an unset lateinit.
     */
    init {
        lambda1= @Composable {
            NewExercisesBannerScreen(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
