/*
 * Draws a coach spotlight card: a rounded surface-coloured panel with optional badge, title, body
 * and footer text, an optional tail image and a coach avatar. SpotlightCard stacks three layers in
 * one Box, drawn in order: the panel from SpotlightBody, then the Tail, then the avatar on top.
 * The panel's outer paddings leave a strip above and below it for the avatar and the tail. The
 * tail tint and the avatar ring use the same surface colour as the panel, so they blend into one
 * shape.
 */
package spotlight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.measurement.Coach
import coach.zing.fitness.R
import app.theme.ColorPalette
import app.theme.ThemeAccessor

/**
 * Width is capped at 320dp. Title, body and footer are each left out when null, and alignment
 * picks both the tail's edge and its direction.
 */
@Composable
public fun SpotlightCard(
    modifier: Modifier,
    title: String? = null,
    body: String? = null,
    footer: String? = null,
    showIcon: Boolean = false,
    alignment: SpotlightAlignment,
    showTail: Boolean = true,
) {
    Box(modifier = modifier.widthIn(max = 320.dp)) {

        // The 17dp outer top padding sits outside the background, so the 36dp avatar overlaps the
        // panel by 19dp. The 28dp inner top padding starts the text at 45dp, below the avatar.
        SpotlightBody(
            modifier = Modifier
                .padding(top = 17.dp, bottom = 4.dp)
                .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
                .padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = 24.dp),
            title = title,
            body = body,
            footer = footer,
            showIcon = showIcon
        )
        
        if (showTail) {
            // The tail sits on the side of the box opposite to the given alignment.
            val dynamicAlignment = when (alignment) {
                // This when is an expression over all six entries, so a new SpotlightAlignment
                // entry needs a branch here.
                SpotlightAlignment.TOP_START -> Alignment.BottomStart
                SpotlightAlignment.TOP_CENTER -> Alignment.BottomCenter
                SpotlightAlignment.TOP_END -> Alignment.BottomEnd
                SpotlightAlignment.BOTTOM_START -> Alignment.TopStart
                SpotlightAlignment.BOTTOM_CENTER -> Alignment.TopCenter
                SpotlightAlignment.BOTTOM_END -> Alignment.TopEnd
            }
            
            // The 26dp horizontal padding keeps the tail clear of the 16dp corner radius. The
            // offset moves it one pixel toward the panel: up when it sits at the bottom, down when
            // it sits at the top.
            Tail(
                modifier = Modifier
                    .align(dynamicAlignment)
                    .padding(top = 13.dp)
                    .padding(horizontal = 26.dp)
                    .offset { if (alignment.isTop) IntOffset(0, -1) else IntOffset(0, 1) },
                alignment = alignment
            )
        }

        // The avatar follows the coach in localCoach, and the when covers both Coach entries.
        val dynamicIcon = when (localCoach.current) {
            Coach.JAN -> R.drawable.coach_avatar_jan
            Coach.ERIKA -> R.drawable.coach_avatar_erika
        }
        // With no align, the avatar sits at the Box's top start. Its surface circle plus 2dp
        // padding form a ring around the 32dp clipped image.
        Image(
            painter = painterResource(id = dynamicIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 22.dp)
                .background(ThemeAccessor.colors.surface, CircleShape)
                .padding(2.dp)
                .size(32.dp)
                .clip(CircleShape)
        )
    }
}

@Composable
private fun SpotlightBody(
    modifier: Modifier,
    title: String?,
    body: String?,
    footer: String?,
    showIcon: Boolean
) {
    // spacedBy adds 8dp only between children that are shown, so leaving out a text leaves no gap.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // showIcon shows a text badge, not an image.
        if (showIcon) {
            Box(modifier = Modifier.background(ColorPalette.badgeBackground, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp)) {
                Text(
                    text = stringResource(id = R.string.spotlight_badge),
                    color = ColorPalette.badgeContent,
                    style = ThemeAccessor.typography.label
                )
            }
        }
        
        if (title != null) {
            Text(
                text = title,
                color = ColorPalette.textPrimary,
                style = ThemeAccessor.typography.bodyStrong
            )
        }
        
        if (body != null) {
            Text(
                text = body,
                color = ColorPalette.textPrimary,
                style = ThemeAccessor.typography.body
            )
        }
        
        if (footer != null) {
            Text(
                text = footer,
                color = ColorPalette.textPrimary,
                style = ThemeAccessor.typography.bodyStrong
            )
        }
    }
}

@Composable
private fun Tail(modifier: Modifier, alignment: SpotlightAlignment) {
    // Top alignments use the downward tail and the rest use the upward one. The tint replaces the
    // drawable's colours with the panel surface colour.
    Image(
        painter = painterResource(id = if (alignment.isTop) R.drawable.spotlight_tail_down else R.drawable.spotlight_tail_up),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(ThemeAccessor.colors.surface)
    )
}
