/*
 * Builds the scrollable content shown above the button of the New Year habit welcome screen: a
 * small heading, a large title, an image and a sentence with one accented run. The lambda lives in
 * an object, so one shared instance is passed as the content of ButtonOverlay in
 * NewYearHabitScreen.
 */
package habit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily as appFontFamily

/**
 * Composable lambda that overlays on top of the button.
 */
@Suppress("MagicNumber")
object ButtonOverlaySingletons {
    /**
     * The BoxScope receiver matches the content slot ButtonOverlay takes. Modifier order matters:
     * background comes before the paddings so the colour also fills the status bar area, and the
     * 56 dp top padding is added below the status bar inset. verticalScroll comes last, so the
     * padding stays fixed and only the column's children scroll.
     */
    val buttonOverlayLambda: @Composable (BoxScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .background(ThemeAccessor.colors.background)
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 56.dp)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading is left-aligned across the full width, at 18 sp with a 26 sp line
            // height.
            Text(
                text = "New Year:",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 26.sp,
            )
            // 16 dp of space separates the heading from the title, while the blocks below use 40
            // dp gaps.
            Spacer(modifier = Modifier.height(height = 16.dp))
            Text(
                text = "Best Time to Form a Habit",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 40.sp,
            )
            // Gap between the title and the image.
            Spacer(modifier = Modifier.height(40.dp))
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = DrawableIds.newYearHabitImage),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Gap between the image and the closing sentence.
            Spacer(modifier = Modifier.height(40.dp))
            // The whole sentence takes textPrimary, and the span style below overrides only the
            // colour of its own run.
            Text(
                text = buildAnnotatedString {
                    append("Members who form a fitness habit in 4 weeks are ")
                    // withStyle applies the accent colour to text appended inside its block, then
                    // restores the previous style.
                    withStyle(style = SpanStyle(color = ThemeAccessor.colors.accent)) {
                        append("4x")
                    }
                    // The leading space keeps the sentence from joining onto the accented run.
                    append(" more likely to achieve their fitness resolutions.")
                },
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body,
                textAlign = TextAlign.Start,
            )
        }
    }
}
