/*
 * Renders a scrollable share screen whose two-page horizontal pager shows chart and progress cards
 * from the view model's state, with a close icon and a share button layered at the bottom. User
 * actions, back presses, the visible page and pictures produced by each card are all forwarded to
 * the view model. The screen keeps no state of its own except pager and scroll positions.
 */
package app.streaks.share

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import ui.scaffold.OverlayButton
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import coach.zing.fitness.feature.streaks.share.ShareStreakScreenViewModel

@Composable
fun ShareStreakScreen(modifier: Modifier = Modifier, model: ShareStreakScreenViewModel = hiltViewModel()) {
    val uiState by model.state.collectAsState()
    // The page count is fixed at 2, whatever the number of cards in uiState, so pages beyond the
    // list render empty.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    ResumeEffect {
        model.trackShareOpened()
    }
    // Intercepts system back, so the default back navigation does not run and the model alone
    // decides what happens.
    BackHandler { model.onBackPressed() }
    // snapshotFlow emits the current page first (0 here), then each change, so the model learns
    // the starting page as well as every swipe.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page -> model.setPage(page) }
    }

    // Children are stacked in order, so the share button declared after the Column is drawn over
    // the scrolling content.
    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Image(
                painter = painterResource(DrawableIds.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 24.dp)
                    .clip(CircleShape)
                    .clickable { model.onCloseClicked() },
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "Share Your Activity",
                modifier = Modifier.padding(start = 24.dp),
                style = ThemeAccessor.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(40.dp))

            // Each page looks up its card by index. For example, with one card in the list, page 1
            // finds null and stays blank.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier,
                contentPadding = PaddingValues(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 20.dp,
                ),
                pageSpacing = 8.dp,
                verticalAlignment = Alignment.Top,
            ) { page ->
                when (val card = uiState.cards.getOrNull(page)) {
                    null -> Unit
                    is ShareStreakState.Chart -> ShareStreakChartCard(
                        modifier = Modifier,
                        state = card,
                        onPicture = { picture -> model.setChartPicture(picture) },
                    )

                    is ShareStreakState.Progress -> ShareStreakProgressCard(
                        modifier = Modifier,
                        state = card,
                        onPicture = { picture -> model.setMeterPicture(picture) },
                    )
                }
            }

            // The extra 100.dp of scrollable space lets the last content scroll clear of the
            // overlaid button.
            Spacer(modifier = Modifier.height(100.dp))
        }

        OverlayButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            text = "Share",
            color = ThemeAccessor.colors.background,
            onClick = { model.onShareClicked() },
        )
    }
}
