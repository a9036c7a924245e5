/*
 * Plays a splash animation on the theme background: a centered image grows and fades in, keeps
 * growing past full size, then fades out, while a second, static image is drawn over it. One
 * effect launches two coroutines that run the zoom and fade timelines side by side, and the first
 * image's graphics layer reads both animated values.
 */
package app.splash2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.DrawableIds
import app.theme.ThemeAccessor
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.splash.SplashViewModel
import kotlinx.coroutines.launch

/**
 * Both first steps wait this long, so the zoom and the fade-in start together at 600 ms.
 */
private const val DelayMillis = 600

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    model: SplashViewModel = hiltViewModel(),
) {
    val zoom = remember { Animatable(0.3f) }
    val fade = remember { Animatable(0f) }

    // Keyed on Unit, this runs once when the screen enters composition, and its two child
    // coroutines run in parallel so the timelines overlap.
    LaunchedEffect(Unit) {
        launch {
            zoom.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 800,
                    delayMillis = DelayMillis,
                    easing = FastOutSlowInEasing,
                ),
            )

            // Starts when the first step ends at 1400 ms and finishes at 2400 ms, taking the image
            // past full size.
            zoom.animateTo(
                targetValue = 2.5f,
                animationSpec = tween(
                    durationMillis = 1000,
                    easing = FastOutLinearInEasing,
                ),
            )
        }
        launch {
            fade.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 800,
                    delayMillis = DelayMillis,
                    easing = LinearOutSlowInEasing,
                ),
            )
            // The 1000 ms delay keeps the image fully opaque through the second zoom, so the
            // fade-out runs from 2400 to 3000 ms.
            fade.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 600, delayMillis = 1000),
            )
        }
    }

    val background = modifier.background(ThemeAccessor.colors.background)

    Box(modifier = background, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(DrawableIds.splashZoomImage),
            modifier = Modifier.graphicsLayer {
                this.scaleX = zoom.value
                this.scaleY = zoom.value
                this.alpha = fade.value
            },
            contentDescription = null,
        )
        // Declared after the first image, so it draws on top and is neither scaled nor faded.
        Image(
            painter = painterResource(DrawableIds.splashOverlayImage),
            contentDescription = null
        )
    }

    setLightStatusBar(true)
}
