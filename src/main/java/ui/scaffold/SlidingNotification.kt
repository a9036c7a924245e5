/*
 * Slides a rounded notification card down from above when visible becomes true and back up when it
 * becomes false. The card lays out a caller-supplied icon slot and body slot side by side. Callers
 * control showing and hiding only through visible, and the content stays composed until the exit
 * slide finishes.
 */
package ui.scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun SlidingNotification(
    modifier: Modifier = Modifier,
    visible: Boolean,
    icon: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // Offsets of -it use the content's full height, so the card starts and ends exactly one height
    // above its resting place. Both directions take 1000 ms.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = { -it },
            animationSpec = tween(1000)
        ),
        exit = slideOutVertically(
            targetOffsetY = { -it },
            animationSpec = tween(1000)
        )
    ) {
        // The caller's modifier is applied to the Surface, so sizing and placement act on the card
        // itself rather than on the inner row.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(32.dp),
            color = ThemeAccessor.colors.notificationBackground,
            shadowElevation = 40.dp,
            tonalElevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon()

                Spacer(modifier = Modifier.width(16.dp))

                body()
            }
        }
    }
}
