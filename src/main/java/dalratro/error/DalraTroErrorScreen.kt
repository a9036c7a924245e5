/*
 * Renders a scrollable error page: a close icon, a title, a description and up to two submitted
 * photos under a tint, with a "Try Again" button. All content comes from the view model's error
 * flow. Each user action goes straight to a view model call: the close tap, a system back press,
 * the retry button and a screen resume. The screen keeps no state of its own beyond remembered UI
 * objects. Status bar styling and the error effects are applied after the layout on each
 * composition.
 */
package dalratro.error

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.theme.ThemeAccessor as AppTheme
import app.theme.ButtonColorDefaults
import coach.zing.fitness.feature.body.scan.error.DalraTroErrorViewModel
import coil.compose.rememberAsyncImagePainter
import compose.utils.ResumeEffect
import errorhandling.AnalyzeBodyErrorEffects
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun DalraTroErrorScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: DalraTroErrorViewModel = hiltViewModel(),
) {
    // Supplying an initial value lets the screen compose at once from a default state instead of
    // waiting for the flow's first emission.
    val state by model.errorState.collectAsState(DalraTroErrorUiState())

    // Copied into locals because a property read through a delegated state can't be smart-cast,
    // and the null checks below need non-null values for the painters.
    val frontPhoto = state.frontPhoto
    val sidePhoto = state.sidePhoto
    // Tint drawn over the photos
    val overlayColor = remember { Color(0xFFE24536) }

    ResumeEffect { model.onResume() }
    // Intercepts the system back press so navigation is decided by the view model rather than by
    // the default back behaviour.
    BackHandler { model.navigateBack() }

    // The column below is the content slot, and the button's click calls onRedoClicked.
    ButtonOverlay(
        modifier = modifier.background(AppTheme.colors.background).systemBarsPadding(),
        backgroundColor = AppTheme.colors.background,
        colors = ButtonColorDefaults.lightButtonColors,
        text = "Try Again",
        onClick = { model.onRedoClicked() },
    ) {
        // The padding modifiers come before verticalScroll, so they stay fixed while only the
        // inner content scrolls.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .padding(horizontal = 24.dp)
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(DrawableIds.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .composed {
                        // Clickable without a ripple indication
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { model.onCloseClicked() },
                        )
                    },
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = state.description,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each photo appears only when its Uri is non-null. With both present, a 320dp row
                // gives each image (320 - 8) / 2 = 156dp. With only one, weight(1f) lets it fill
                // the row.
                if (frontPhoto != null) {
                    Image(
                        painter = rememberAsyncImagePainter(frontPhoto),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .height(293.dp)
                            .clip(RoundedCornerShape(13.dp))
                            .drawWithContent {
                                // Content is drawn first so the rectangle paints over the photo at
                                // 40% alpha. The earlier clip keeps the tint inside the rounded
                                // corners.
                                drawContent()
                                drawRect(overlayColor, alpha = 0.4f)
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
                if (sidePhoto != null) {
                    Image(
                        painter = rememberAsyncImagePainter(sidePhoto),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .height(293.dp)
                            .clip(RoundedCornerShape(13.dp))
                            .drawWithContent {
                                drawContent()
                                drawRect(overlayColor, alpha = 0.4f)
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // A 150dp trailing gap extends the scroll range past the photos.
            Spacer(modifier = Modifier.height(150.dp))
        }
    }

    // Both calls run on every composition of this screen rather than inside an effect.
    AnalyzeBodyErrorEffects(model)
    setLightStatusBar(true)
}
