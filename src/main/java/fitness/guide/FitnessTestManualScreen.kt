/*
 * Shows a paged guide for a camera fitness test. Everything on screen comes from a view model's
 * state flow: the pages, the current index, the button title and the permission flags.
 * FitnessTestManualScreen collects that state and sends each user action to a view-model method.
 * FitnessTestManualContent keeps a horizontal pager and the state's current page in step in both
 * directions. It also asks for the camera permission or opens the app's settings page when the
 * state's flags say so. Each page shows a video from one shared player or a layered image, above a
 * title and description.
 */
package fitness.guide

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.manual.FitnessTestManualViewModel
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.player.rememberTestExoPlayer
import app.resources.DrawableIds
import app.res.ids2.StringIds
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import compose.utils.fillWidthOfParent
import compose.utils.findActivity
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar
import onboarding.guide.GuideItem
import onboarding.guide.FitnessTestManualUiState as GuideUiState
import ui.scaffold.ButtonOverlay
import ui.scaffold.ZingIndicatorBar as IndicatorBar
import app.theme.ButtonColorDefaults

/**
 * Hosts the pager, the shared player, the permission launcher and the effects that turn state
 * flags into one-off actions, all inside a button overlay whose button calls onNextClicked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FitnessTestManualContent(
    modifier: Modifier = Modifier,
    uiState: GuideUiState,
    onNextClicked: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: (shouldShowRationale: Boolean) -> Unit,
    onBackClicked: () -> Unit,
) {
    // pageCount is a lambda, so the pager reads the current list size each time it needs it, and a
    // changing page list needs no new pager state.
    val pagerState = rememberPagerState(
        pageCount = { uiState.pages.size }
    )
    val context = LocalContext.current
    // Previews run in inspection mode, where the test player is remembered instead of the real
    // one; either way one remembered instance is handed to every video page.
    val player = if (LocalInspectionMode.current) rememberTestExoPlayer() else rememberExoPlayer()
    // The shared player is released once the whole content leaves composition.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // The callback runs after the system dialog closes. On denial, the rationale flag tells a
    // first refusal (true) apart from one where the system will no longer show the dialog (false).
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            onPermissionGranted()
        } else {
            val shouldShowRationale = context
                .findActivity()
                .shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            onPermissionDenied(shouldShowRationale)
        }
    }

    // System back is always taken here and sent to onBackClicked, so whether the screen is left
    // depends on that callback.
    BackHandler(onBack = onBackClicked)

    // Keyed on pagerState, so one collector lives as long as the pager. snapshotFlow emits only
    // when currentPage changes, so each swipe is reported once per new index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
    }

    // Update pager to be in sync with the state
    LaunchedEffect(uiState.currentPage) {
        // The guard skips out-of-range indexes. For example, a currentPage of 3 with three pages
        // leaves the pager where it is. A scroll started here changes pagerState.currentPage,
        // which the collector above reports back. The echo stops because a matching value does not
        // restart this effect.
        if (uiState.currentPage < uiState.pages.size) {
            pagerState.animateScrollToPage(uiState.currentPage)
        }
    }

    // Keyed on the flag, so the dialog opens when the flag turns true, or when this content enters
    // composition with the flag already true. A flag that stays true across recompositions does
    // not ask again; asking again needs a false-then-true change.
    LaunchedEffect(uiState.askPermission) {
        if (uiState.askPermission) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }

    // The "package:" URI targets this app's own details page in system settings. It follows the
    // same key rule as the permission request above.
    LaunchedEffect(uiState.openPermissionSettings) {
        if (uiState.openPermissionSettings) {
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.packageName)
                )
            )
        }
    }

    ButtonOverlay(
        modifier = modifier
            .background(ThemeAccessor.colors.background),
        colors = ButtonColorDefaults.darkButtonColors,
        backgroundColor = ThemeAccessor.colors.background,
        text = uiState.buttonTitle,
        onClick = onNextClicked,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .statusBarsPadding(),
            ) {

                Spacer(modifier = Modifier.height(20.dp))

                FitnessTestToolbar(
                    modifier = Modifier.fillMaxWidth(),
                    showVolume = true,
                    title = stringResource(StringIds.fitness_test_title)
                )
                Spacer(modifier = Modifier.height(28.dp))

                // beyondViewportPageCount = 2 keeps up to two pages on each side composed beyond
                // the visible one.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillWidthOfParent(24f),
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    pageSpacing = 24.dp,
                    beyondViewportPageCount = 2,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // getOrNull leaves a page blank instead of throwing if the pager asks for an
                    // index the current list lacks, for example right after the list shrinks.
                    uiState.pages.getOrNull(it)?.let { guideItem ->
                        FitnessTestManualPage(
                            modifier = Modifier
                                .fillMaxWidth(),
                            item = guideItem,
                            content = {
                                when (guideItem) {
                                    is GuideItem.UriGuideItem -> {
                                        // The per-page onDispose does nothing; the shared player
                                        // is released only by the DisposableEffect above, when the
                                        // whole content leaves composition.
                                        VideoPlayer(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(26.dp))
                                                .background(ThemeAccessor.colors.surfaceVariant)
                                                .fillMaxWidth()
                                                .aspectRatio(1f),
                                            exoPlayer = player,
                                            playWhenReady = true,
                                            uri = guideItem.uri,
                                            onDispose = { },
                                        )
                                    }

                                    is GuideItem.ResourceGuideItem -> {
                                        ImagePage(
                                            modifier = Modifier.aspectRatio(1f),
                                            item = guideItem
                                        )
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                // The indicator takes the state's currentPage and page count, not the pager's, so
                // it moves when the view model's index changes.
                IndicatorBar(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    ThemeAccessor.colors.primary,
                    uiState.currentPage,
                    uiState.pages.size,
                )
            }
        }
    )
}

/**
 * Puts a caller-supplied media slot above the item's centred title and description, with fixed
 * gaps of 40dp and 16dp.
 */
@Composable
private fun FitnessTestManualPage(
    modifier: Modifier = Modifier,
    item: GuideItem,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
    ) {
        content()

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = item.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.title
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = item.description,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.onBackground,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typographyMonospace.body
        )
    }
}

/**
 * Collects the view model's state as Compose state and passes method references for every
 * callback, so page moves and permission results all end in the view model. Hilt supplies the view
 * model unless a caller passes one.
 */
@Composable
fun FitnessTestManualScreen(
    modifier: Modifier = Modifier,
    viewModel: FitnessTestManualViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()

    ResumeEffect(viewModel::onScreenLeft)

    FitnessTestManualContent(
        modifier,
        uiState,
        onNextClicked = viewModel::nextPage,
        onPageChanged = viewModel::selectPage,
        onPermissionGranted = viewModel::onPermissionGranted,
        onPermissionDenied = viewModel::onPermissionDenied,
        onBackClicked = viewModel::previousPage
    )
}

/**
 * Stacks the item's drawable, centred and at its own size, over a shared background image cropped
 * to full width, inside a rounded 396dp-high box.
 */
@Composable
private fun ImagePage(
    modifier: Modifier = Modifier,
    item: GuideItem.ResourceGuideItem
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .height(396.dp)
            .fillMaxWidth()
            .background(ThemeAccessor.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(DrawableIds.fitness_test_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Image(
            painter = painterResource(item.resId),
            contentDescription = null,
        )
    }
}
