/*
 * Builds an intro screen for a body scan feature as a scrolling column of image and text inside a
 * two-button overlay, with a close image in the top-end corner. Every user action goes to the view
 * model and nothing else: system back, resume, the primary and secondary buttons, and the close
 * tap. The entry source is handed to the model once when the screen enters composition. The exit
 * dialog is composed last and gets the same model instance.
 */
package app.jalvebex

import coach.zing.fitness.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.body.scan.QuadeVioViewModel
import app.rallavan.QuadeVio
import coach.zing.fitness.R as CoreR
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import compose.utils.ResumeEffect
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.setLightStatusBar
import app.quadevio.dialog.QuadeVioExitDialog

/**
 * The default model comes from hiltViewModel(), so callers usually pass only the entry source,
 * which defaults to HOME.
 */
@Composable
fun QuadeVioScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    source: QuadeVio.EntrySource = QuadeVio.EntrySource.HOME,
    model: QuadeVioViewModel = hiltViewModel()
) {
    // The Unit key makes this run once per entry into composition, so a different source passed on
    // a later recomposition never reaches the model.
    LaunchedEffect(Unit) { model.source = source }
    // While this screen is composed, the system back gesture goes to the model instead of the
    // default back behaviour.
    BackHandler(onBack = model::onBackClicked)
    ResumeEffect(model::onResume)
    TwoButtonsOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        primaryButtonColors = ButtonColorDefaults.lightButtonColors,
        secondaryButtonColors = ButtonColorDefaults.darkGreyButtonColors,
        primaryText = "Scan My Body",
        secondaryText = "Upload Photo from Gallery",
        onPrimaryClick = model::onScanBodyClicked,
        onSecondaryClick = model::onUploadPhotoClicked,
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(48.dp))

                Image(
                    painter = painterResource(R.drawable.scan_icon_low_c),
                    contentDescription = null
                )

                // graphicsLayer moves only the drawing and not the layout. The title block is
                // drawn 80dp higher and overlaps the image's lower part, but the 80dp it seems to
                // leave below is still measured and scrolled.
                Column(
                    modifier = Modifier.graphicsLayer { translationY = -80.dp.toPx() }
                ) {
                    Text(
                        text = "Enhance Your Fitness Program With an AI Body Scan",
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessor.colors.onBackground,
                        style = ThemeAccessor.typography.title
                    )

                    Spacer(Modifier.height(16.dp))

                    Text(
                        text = "Get AI-powered insights into valuable body data like body fat and muscle mass in minutes!",
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessor.colors.onBackground,
                        style = ThemeAccessor.typography.body
                    )
                }

                // This tall trailing gap lets the column scroll past the end of the visible text.
                Spacer(Modifier.height(200.dp))
            }

            // Close button rendered as image only
            Image(
                painter = painterResource(CoreR.drawable.close_icon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 20.dp, end = 24.dp)
                    .composed {
                        // composed remembers a separate MutableInteractionSource for each place
                        // the modifier is used. Since clip comes first, the indication from
                        // LocalIndication is cut to a circle across the padded area.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current
                        ) { model.onCloseClicked() }
                    }
            )
        }
    )
    // This call sits outside any effect, so it runs again on each recomposition of the screen.
    setLightStatusBar(true)

    // Composed after the overlay and given the model that the back handler and close tap report
    // to.
    QuadeVioExitDialog(model)
}
