/*
 * Builds a Jetpack Compose promotional screen: a vertically scrolling column with a header image,
 * an overlapping badge, headings and two horizontally scrolling rows of cards, all placed inside a
 * TwoButtonsOverlay that also carries a close icon. QuadeVioPromoScreen reads only iconId from the
 * view model's uiState. It forwards the back press, the resume effect, both button taps and the
 * close tap to the view model, and keeps no state of its own beyond scroll and interaction state.
 * The two card composables are stateless, and the caller's modifier sets their size.
 */
package app.quadevio.promo

import androidx.activity.compose.BackHandler
import app.jalvebex.ScanDrawableIds
import app.jalvebex.ScanStringIds
import app.resources.DrawableIds
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.body.scan.promo.QuadeVioPromoViewModel
import compose.utils.ResumeEffect
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.setLightStatusBar

/**
 * Stacks an icon and three texts with 16dp gaps on a rounded surface. The caller's modifier is
 * applied first, so a width passed in includes the 24dp/16dp padding. For example, 327dp leaves
 * 295dp for the text.
 */
@Composable
fun BigQuadeVioCard(
    modifier: Modifier = Modifier,
    topText: String,
    middleText: String,
    bottomText: String,
) {
    // Background comes before padding so the rounded surface also covers the padded area.
    // Reversing the two would inset the colour and leave the padding transparent.
    Column(
        modifier = modifier.background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every big card shows the same icon. The null content description makes accessibility
        // services skip it.
        Image(
            painter = painterResource(ScanDrawableIds.scanIconLowI0),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The explicit 10.sp overrides only the font size from titleLarge and keeps the rest of
        // that style. The bottom text below uses the same override on labelSmall.
        Text(
            text = topText,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.titleLarge,
            fontSize = 10.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = middleText,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = bottomText,
            color = ThemeAccessor.colors.textTertiary,
            style = ThemeAccessor.typography.labelSmall,
            fontSize = 10.sp
        )
    }

}

/**
 * The default modifier fills the whole screen. A caller who passes a different modifier must add
 * fillMaxSize itself if it wants that. The view model comes from Hilt unless one is injected.
 */
@Composable
fun QuadeVioPromoScreen(modifier: Modifier = Modifier.fillMaxSize(), viewModel: QuadeVioPromoViewModel = hiltViewModel()) {
    // Reading state.value inside composition subscribes this composable, so a new iconId in
    // uiState recomposes the header image.
    val state = viewModel.uiState.collectAsState()
    // System back presses are consumed here and passed to the view model, so the default back
    // navigation does not run on its own.
    BackHandler {
        viewModel.onBackClicked()
    }
    // trackViewed sits inside ResumeEffect rather than in the composable body, which would call it
    // again on every recomposition.
    ResumeEffect {
        viewModel.trackViewed()
    }
    setLightStatusBar(true)
    // The primary button, with light colours, calls onTryNow. The secondary button, with dark grey
    // colours, calls onSeeSampleReport. The close icon is emitted after the column in the content
    // lambda, so it is drawn above it and stays fixed while the column scrolls.
    TwoButtonsOverlay(
        modifier, backgroundColor = ThemeAccessor.colors.background,
        primaryButtonColors = ButtonColorDefaults.lightButtonColors,
        secondaryButtonColors = ButtonColorDefaults.darkGreyButtonColors,
        primaryText = stringResource(ScanStringIds.stringResLowH),
        secondaryText = stringResource(ScanStringIds.stringResLowG),
        onPrimaryClick = viewModel::onTryNow, onSecondaryClick = viewModel::onSeeSampleReport, content = {
            Column(
                Modifier
                    .background(ThemeAccessor.colors.background)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(state.value.iconId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )
                // graphicsLayer moves only the drawing, not the layout, so the 12dp spacer below
                // is measured from the badge's unshifted place. With a 24dp-tall badge, it is
                // drawn 12dp higher and the gap to the next text becomes 24dp.
                Text(
                    text = stringResource(ScanStringIds.stringResLowI),
                    // Lifts the badge by half its height so it overlaps the image above
                    modifier = Modifier
                        .graphicsLayer { translationY = -size.height / 2f }
                        .background(ThemeAccessor.colors.highlight, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 3.dp),
                    color = ThemeAccessor.colors.background,
                    style = ThemeAccessor.typography.labelSmall,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(ScanStringIds.stringResB),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.bodyLarge,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(ScanStringIds.stringResLowJ),
                    color = ThemeAccessor.colors.accent,
                    style = ThemeAccessor.typography.labelMedium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(ScanStringIds.stringResC),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))
                // IntrinsicSize.Max sets the row's height to that of its tallest card, and each
                // card's fillMaxHeight then stretches to it. If one text wraps to three lines and
                // the others to two, all three cards take the three-line height.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The 24dp edge spacers line the cards up with the 24dp text padding while
                    // still letting them scroll to the screen edge. spacedBy also adds 4dp after
                    // each spacer, so the first card starts at 28dp. The full content is
                    // 24+4+132+4+132+4+132+4+24 = 460dp, and the row only scrolls on screens
                    // narrower than that.
                    Spacer(modifier = Modifier.width(24.dp))
                    SmallQuadeVioCard(
                        modifier = Modifier.width(132.dp).fillMaxHeight(),
                        iconId = ScanDrawableIds.scanIconO,
                        text = stringResource(ScanStringIds.stringResI)
                    )

                    SmallQuadeVioCard(
                        modifier = Modifier.width(132.dp).fillMaxHeight(),
                        iconId = ScanDrawableIds.scanIconN,
                        text = stringResource(ScanStringIds.stringResJ)
                    )

                    SmallQuadeVioCard(
                        modifier = Modifier.width(132.dp).fillMaxHeight(),
                        iconId = ScanDrawableIds.scanIconP,
                        text = stringResource(ScanStringIds.stringResK)
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                }

                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(ScanStringIds.stringResD),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(ScanStringIds.stringResLowK),
                    color = ThemeAccessor.colors.accent,
                    style = ThemeAccessor.typography.labelMedium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))
                // This row has no IntrinsicSize height, and vertical scrolling leaves the height
                // unbounded. The big cards' fillMaxHeight therefore has nothing to fill, and each
                // card keeps its own content height. The content here is 24+14+327+14+327+14+24 =
                // 744dp wide.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(24.dp))
                    BigQuadeVioCard(
                        modifier = Modifier.width(327.dp).fillMaxHeight(),
                        topText = stringResource(ScanStringIds.stringResLowE),
                        middleText = stringResource(ScanStringIds.stringResLowC),
                        bottomText = stringResource(ScanStringIds.stringResLowA)
                    )

                    BigQuadeVioCard(
                        modifier = Modifier.width(327.dp).fillMaxHeight(),
                        topText = stringResource(ScanStringIds.stringResLowF),
                        middleText = stringResource(ScanStringIds.stringResLowD),
                        bottomText = stringResource(ScanStringIds.stringResLowB)
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                }

                // 300dp of blank space at the end of the scrolling column lets the last card row
                // scroll that far above the bottom of the visible area.
                Spacer(modifier = Modifier.height(300.dp))


            }
            Image(
                painter = painterResource(DrawableIds.drawableId17),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 20.dp, end = 24.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current
                    ) {
                        // statusBarsPadding comes before the 20dp top padding, so the icon sits
                        // 20dp below the status bar. clip comes before clickable, so the ripple
                        // from LocalIndication is bounded by the circle.
                        viewModel.onCloseClicked()
                    },
            )
        }
    )
}

/**
 * Shows one icon by drawable id above a label on a rounded surface with 16dp padding on all sides.
 * At the 132dp width used above, that leaves 100dp for the text.
 */
@Composable
fun SmallQuadeVioCard(modifier: Modifier = Modifier, iconId: Int, text: String) {
    // As in BigQuadeVioCard, the caller's size modifiers come before background and padding, so
    // the given width and height are the card's outer size.
    Column(
        modifier = modifier.background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        // fillMaxWidth lets the label wrap within the card's inner width instead of sizing the
        // column to the text.
        Text(
            text = text,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.labelSmall,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
