/*
 * Shows an onboarding screen made of a scrollable Box with a gender-specific video at the top and
 * a column laid over it holding a back icon, a tinted card and feature text, all under a Next
 * button that calls model.onContinue. The view model's profile gender is collected as state. While
 * it is null, an empty box of the video's height takes the video's place. Screen height picks the
 * video size, the card offset and the video crop together.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fitness.Gender
import app.onboarding.DrawableRes
import app.player.ResizeMode
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.core.compose.utils.clickable
import coach.zing.fitness.feature.onboarding.organic.LiveViewViewModel
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

/**
 * Onboarding screen with an intro video and a feature card. The system back button and the
 * on-screen back icon both call model.onBack.
 */
@Composable
fun LiveViewScreen(modifier : Modifier = Modifier.fillMaxSize(), model : LiveViewViewModel = hiltViewModel()) {

    setLightStatusBar(false)

    // The tracking callback is passed by reference, so ResumeEffect decides when trackSafetyView
    // fires.
    ResumeEffect(model::trackSafetyView)

    BackHandler(onBack = model::onBack)

    val screenHeight =  LocalConfiguration.current.screenHeightDp.dp
    // Example: a 915dp-tall screen counts as big, giving a 450dp video, a 320dp card margin and no
    // crop. An 800dp screen gets 390dp, 260dp and a -100f offset.
    val isBigScreen = screenHeight > 900.dp

    // On smaller screens the video is shifted up
    val crop = if (isBigScreen) 0f else -100f

    val gender by model.profile.collectAsState()

    ButtonOverlay(text = "Next",
        backgroundColor = ThemeAccessor.colors.background, colors = ButtonColorDefaults.darkButtonColors,
        onClick = model::onContinue) {
        // Box stacks the video and the column from the same origin, so the column's top margin
        // sets where the card lands on the video.
        Box(modifier.verticalScroll(rememberScrollState())) {

            val size = if (isBigScreen) 450.dp else 390.dp

            gender?.let {

                // Remembered inside the let, so a player is created only once gender is non-null.
                // It is released through onDispose.
                val player = rememberExoPlayer()

                // playWhenReady is false, so the player is given the clip without being told to
                // start it. Any gender other than FEMALE gets the default asset.
                VideoPlayer(Modifier.fillMaxWidth().height(size), exoPlayer = player, playWhenReady = false,
                    offset = Offset(0f, crop),
                    resizeMode = ResizeMode.Zoom,
                    uri = if(gender == Gender.FEMALE) "asset:///squats_final_female.mp4" else "asset:///squats_final.mp4",
                    onDispose = {
                        player.release()
                    })



            } ?: kotlin.run {

                // Keeps the Box as tall as the video would be while the gender is still null.
                Box(modifier = Modifier.height(size).fillMaxWidth())
            }

            // statusBarsPadding keeps the back icon clear of the status bar inset.
            Column(Modifier.statusBarsPadding().padding(horizontal = 24.dp)) {
                // Padding applied after clickable falls inside the click area, so the 20dp above
                // the icon also responds to taps.
                Image(painterResource(DrawableRes.ic_back), null,
                    modifier = Modifier.clip(CircleShape).clickable { model.onBack() }.padding(top = 20.dp))

                // The margin is smaller than the video height (320 vs 450, 260 vs 390), so the
                // card overlaps the lower part of the video.
                val margin = if (isBigScreen) 320.dp else 260.dp

                // The background is drawn before the inner 26dp padding, so the text sits inside
                // the rounded tinted area, while the outer top padding stays outside it.
                Column(Modifier.padding(top = margin).background(Color(0xFFE1F8E3), shape = RoundedCornerShape(24.dp)).padding(26.dp)) {
                    Text("96% of Acme users say 'Live View' is their favorite feature.", color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.subtitle)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("*Acme survey, 13,000 respondents", color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.caption)
                }

                Spacer(modifier = Modifier.height(24.dp))
                Text("Live View Watches Out For You", style = ThemeAccessor.typography.headline)
                Spacer(modifier = Modifier.height(16.dp))
                Text("Live View training helps you remain injury-free by ensuring you're performing exercises correctly.", style = ThemeAccessor.typography.body)
                // Adds 150dp of scrollable space after the last text.
                Spacer(modifier = Modifier.height(150.dp))
            }
        }
    }
}
