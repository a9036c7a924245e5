package trophy

import androidx.compose.runtime.Composable

/**
 * The trophy destination's content, held once so TrophyNavItem hands out the same lambda every
 * time.
 */
object TrophyRouteComposables {
    object Lambdas {
        private val routeContent: @Composable () -> Unit = { TrophyScreen() }

        @JvmStatic
        fun routeContent(): @Composable () -> Unit = routeContent
    }
}
