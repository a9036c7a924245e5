/*
 * Renders a swipeable set of scan instruction pages from the view model's uiState, and forwards
 * back presses, resume, "Next" taps, close taps and page changes to the model. The pager and the
 * model's progress are synced both ways: swipes report the current page to the model, and a change
 * in progress scrolls the pager. When uiState asks for camera permission, the system request is
 * launched and its result is handed back as onContinue or onSkipInstruction. The page indicator is
 * placed using the measured width of the page image.
 */
package camera.photoinstruction

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quadevio.dialog.QuadeVioExitDialog
import app.resources.DrawableIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.body.scan.photoinstruction.CameraPhotoInstructionViewModel
import compose.utils.ResumeEffect
import compose.utils.pxToDp
import ui.scaffold.ButtonOverlay
import ui.scaffold.ZingIndicatorBar as PagerIndicatorBar
import ui.scaffold.setLightStatusBar

@Composable
fun CameraPhotoInstructionScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: CameraPhotoInstructionViewModel = hiltViewModel(),
) {
    // Each new uiState emission recomposes the screen, so every block below reads the latest
    // pages, progress and permission flag.
    val uiState by model.uiState.collectAsState()

    // The launcher is registered during composition, so it exists before the effect below calls
    // it; a denial goes to onSkipInstruction rather than being ignored.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            model.onContinue()
        } else {
            model.onSkipInstruction()
        }
    }

    // The count is a lambda, so the pager follows changes in the page list size without being
    // recreated.
    val pagerState = rememberPagerState(pageCount = { uiState.pages.size })

    BackHandler(onBack = model::onBack)

    ResumeEffect(model::onResume)

    setLightStatusBar(true)

    // The effect restarts only when the flag changes value, so a flag that stays true launches the
    // request once; it must turn false and then true again to ask a second time.
    LaunchedEffect(uiState.askCameraPermission) {
        if (uiState.askCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Keyed on pagerState, so a single collector runs for the screen's lifetime. It reports swipes
    // and the scrolls started below, and snapshotFlow emits only when the page index actually
    // changes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            model.onPageChanged(it)
        }
    }

    LaunchedEffect(uiState.progress) {
        // The guard skips out-of-range scrolls: with 3 pages, progress 0 to 2 scrolls the pager,
        // while progress 3 leaves it on the last page.
        if (uiState.progress < uiState.pages.size) {
            pagerState.animateScrollToPage(uiState.progress)
        }
    }

    // Pixel width of the most recently laid out page image. It is 0 until the first layout pass,
    // and each visible page overwrites it.
    var pageWidth by remember { mutableStateOf(0) }
    val pageWidthDp = pageWidth.pxToDp()

    ButtonOverlay(
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.primary,
        text = "Next",
        onClick = model::onNextClicked,
    ) {
        Column(
            modifier = modifier
                .background(ThemeAccessor.colors.background)
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(56.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                text = "How to Scan",
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(modifier = Modifier.height(56.dp))
            // Box stacks the indicator over the pager. For a 300dp wide image the indicator's top
            // padding is 273dp; before measurement, 0dp minus 27dp is clamped to 0dp.
            Box {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) { pageIndex ->
                    CameraPhotoInstructionPage(
                        modifier = Modifier,
                        imageModifier = Modifier.onGloballyPositioned {
                            pageWidth = it.size.width
                        },
                        page = uiState.pages[pageIndex],
                    )
                }
                // Overlaps the lower edge of the page image, never above the top of the box
                PagerIndicatorBar(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = maxOf(0.dp, pageWidthDp - 27.dp)),
                    selected = uiState.progress,
                    count = uiState.pages.size,
                )
            }
            // Together with the next spacer, this leaves 214dp of empty space at the bottom of the
            // scrolling column.
            Spacer(modifier = Modifier.height(64.dp))
            Spacer(modifier = Modifier.height(150.dp))
        }

        // Placed after the column in the overlay's content, so it draws on top in the top-end
        // corner below the status bar.
        Image(
            painter = painterResource(id = DrawableIds.close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 16.dp, end = 20.dp)
                .clip(CircleShape)
                .composed {
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                    ) {
                        model.onExit()
                    }
                },
        )
    }

    // Composed outside ButtonOverlay and given the same model; it uses that model's state for the
    // exit dialog.
    QuadeVioExitDialog(viewModel = model)
}

/**
 * Draws one page as a centered column: image, title, an 8dp gap, then the secondary-colored
 * description. Because imageModifier is applied only to the image, the caller measures the image's
 * width rather than the whole page.
 */
@Composable
fun CameraPhotoInstructionPage(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    page: CameraPhotoInstructionPageUiState,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = page.imageRes),
            contentDescription = null,
            modifier = imageModifier,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textPrimary,
            text = page.title,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.title,
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textSecondary,
            text = page.description,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.body,
        )
    }
}
