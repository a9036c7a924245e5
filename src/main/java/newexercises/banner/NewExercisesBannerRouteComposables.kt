package newexercises.banner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object NewExercisesBannerRouteComposables {
    internal lateinit var `lambda-1`: @Composable () -> Unit

    /**
     * The object's init block assigns the lambda on first access, so reading `lambda-1` never hits
     * an unset lateinit.
     */
    init {
        `lambda-1`= @Composable {
            AlphabetExerciseMapper(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
