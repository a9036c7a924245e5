/*
 * Renders an onboarding question asking whether to add cardio: a bundled intro video on top, then
 * Yes and No buttons, with each tap handed to AddCardioViewModel. The gender in the view model's
 * uiState picks the video, and while it is null a blank box of the same height stands in. Back is
 * routed to navigateBack from both the system back gesture and an overlaid back icon, and
 * onInfoClicked is passed to ResumeEffect.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fitness.Gender
import app.onboarding.DrawableRes
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.organic.AddCardioViewModel
import onboarding.composable.SelectableTitleButton
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect

@Composable
fun AddCardioScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: AddCardioViewModel = hiltViewModel()
) {
    setLightStatusBar(false)
    ResumeEffect(model::onInfoClicked)
    BackHandler(onBack = model::navigateBack)
    // Collecting uiState recomposes the screen whenever the gender changes; null means it is not
    // known yet.
    val genderState = model.uiState.collectAsState()
    // Taller screens get a larger video area
    val tall = LocalConfiguration.current.screenHeightDp.dp > 900.dp
    Box(modifier = modifier.navigationBarsPadding()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            if (genderState.value != null) {
                // The player is remembered only inside this branch, so it exists only once a
                // gender is known, and it is released through onDispose when the VideoPlayer
                // leaves composition.
                val player = rememberExoPlayer()
                // With playWhenReady false, the video is prepared but does not start by itself.
                VideoPlayer(
                    modifier = Modifier
                        .height(if (tall) 450.dp else 390.dp)
                        .clipToBounds(),
                    exoPlayer = player,
                    playWhenReady = false,
                    uri = if (genderState.value == Gender.FEMALE)
                        "asset:///cardio_plan_run_female.mp4" else
                        "asset:///cardio_plan_run.mp4",
                    onDispose = { player.release() }
                )
            } else {
                // The placeholder has the same height as the video, so the question and buttons
                // stay in place when the gender arrives.
                Box(modifier = Modifier
                    .height(if (tall) 450.dp else 390.dp)
                    .fillMaxWidth())
            }
            Spacer(modifier = Modifier.height(40.dp))
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                Text(
                    text = "Should I Add Cardio To Your Plan?",
                    style = ThemeAccessor.typography.title
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Both buttons are always passed selected = false; the answer is handled only by
                // the view model callbacks.
                SelectableTitleButton(modifier = Modifier.fillMaxWidth(), title = "Yes", selected = false, onClick = model::onYesClicked)
                Spacer(modifier = Modifier.height(8.dp))
                SelectableTitleButton(modifier = Modifier.fillMaxWidth(), title = "No", selected = false, onClick = model::onNoClicked)
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
        // The icon is declared after the Column inside the Box, so it is drawn over the top of the
        // scrolling content, and status bar padding keeps it below the status bar.
        Image(
            painter = painterResource(DrawableRes.ic_back),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 24.dp, top = 20.dp)
                .clip(CircleShape)
                .composed {
                    // composed is needed because remember and LocalIndication can only be read in
                    // composition; the clip applied above it keeps the press ripple inside the
                    // circle.
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = indication) {
                        model.navigateBack()
                    }
                }
        )
    }
}
