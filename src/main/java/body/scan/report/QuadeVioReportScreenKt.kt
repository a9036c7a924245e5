/*
 * Renders the body scan report screen from the view model's UI state, and draws nothing until the
 * first non-null state arrives. The state fills a scrolling column of report sections inside the
 * buttons overlay, which also holds a close icon. Paywall and loading layers crossfade over it,
 * and two dialogs appear from error flags. Scroll position, resume, PDF opening and every button
 * action go back to the view model through callbacks. SubscriptionCheckOverlay measures its
 * content after layout and, when `visible` is false, stacks a lock panel of that measured size on
 * top.
 */
package body.scan.report

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.body.scan.report.QuadeVioReportViewModel
import ui.scaffold.ZingAlertIconDialog as AlertIconDialog
import ui.scaffold.ReportOverlayEffect
import ui.scaffold.setLightStatusBar as StatusBarScreenEffect
import ui.scaffold.TryAgainAlertDialog
import coach.zing.fitness.R as IconsR
import quadevio.report.composables.QuadeVioPaywallOverlay as PaywallScreen
import pdf.openPdf
import coach.zing.fitness.R
import quadevio.report.sections.BodyComposition
import quadevio.report.sections.BodyGoals
import quadevio.report.sections.BodyIndexesSection as BodyIndexesContent
import quadevio.report.sections.BodyInsightsSection as BodyInsightsContent
import quadevio.report.sections.FitnessSummarySection as FitnessSummaryContent
import quadevio.report.sections.NutritionSummary
import quadevio.report.sections.ReportBodyTextFour
import quadevio.report.sections.showHeader
import app.theme.ThemeAccessor as AppTheme
import compose.utils.ResumeEffect
import compose.utils.pxToDp

@Composable
fun QuadeVioReportScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    isPreview: Boolean = false,
    model: QuadeVioReportViewModel = hiltViewModel()
) {
    StatusBarScreenEffect(true)
    // Keyed on isPreview, so the load runs once on entry and again only if isPreview changes;
    // preview mode asks for sample data.
    LaunchedEffect(isPreview) { model.loadReportData(isSample = isPreview) }
    
    // The initial null means the first frame, before the flow emits, takes the early return below.
    val uiState by model.uiState.collectAsState(initial = null)
    // Because of this return, the scroll collector, PDF effect and resume effect below are only
    // registered once a state exists.
    val currentState = uiState ?: return
    
    val context = LocalContext.current
    // Remembered, so the scroll position survives the recompositions caused by each new state.
    val scrollState = rememberScrollState()
    
    // Report the scroll position to the view model
    LaunchedEffect(Unit) {
        // snapshotFlow emits each time scrollState.value changes, and with key Unit this
        // collection lasts as long as the screen stays composed.
        snapshotFlow { scrollState.value }.collect { scrollValue ->
            model.onScrolled(scrollValue)
        }
    }
    
    // Keyed on openPdf, so the PDF opens when the flag becomes true; a later state with openPdf
    // still true does not reopen it, while a false-then-true sequence does.
    LaunchedEffect(currentState.openPdf) {
        if (currentState.openPdf) {
            openPdf(context, currentState.pdfUri)
        }
    }

    // Handle lifecycle events (onResume)
    ResumeEffect(model::onResume)

    // The trailing lambda is the overlay's content; the close icon's align call below shows it
    // runs with a BoxScope receiver.
    QuadeVioReportButtonsOverlay(
        modifier,
        currentState.hasPremium,
        currentState.isButtonsVisible,
        model::onDownloadPdf,
        model::onUpgradeClicked,
        model::onPaywallShown
    ) {
        // This column uses the same scrollState that the collector above reports to onScrolled.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header section
            showHeader(
                currentState.header
            )

            // Each section below is covered by a lock overlay while hasPremium is false
            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                BodyComposition(state = currentState.composition)
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                BodyInsightsContent(
                    state = currentState.composition
                )
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                BodyIndexesContent(
                    state = currentState.indexes
                )
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                ReportBodyTextFour(summaryState = currentState.overallSummaryUiState)
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                BodyGoals(
                    state = currentState.bodyGoalsUiState
                )
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                NutritionSummary(
                    state = currentState.nutritionPlan
                )
            }

            SubscriptionCheckOverlay(visible = currentState.hasPremium) {
                FitnessSummaryContent(state = currentState.fitnessSummary)
            }
            
            // The spacer is part of the scrolled content, so it lengthens the scroll range by 94
            // dp past the final section.
            Spacer(Modifier.size(94.dp))
            
            ReportOverlayEffect()
        }

        // Declared after the column, so inside the box it is drawn over the report, pinned top-end
        // below the status bar.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 13.dp, end = 24.dp)
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .composed {
                    // composed lets remember run at this call site, so the click keeps one
                    // interaction source across recompositions and shows the theme's current
                    // indication.
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = indication) {
                        model.close()
                    }
                }
        )
    }

    // Placed after the overlay, so when showPaywall is true the paywall covers the report;
    // switching the flag fades between the paywall and nothing.
    Crossfade(targetState = currentState.showPaywall) { isPaywallVisible ->
        if (isPaywallVisible) {
            PaywallScreen(
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                currentState.paywall,
                model::downloadReport,
                model::onRetryLoad,
                model::onPrimaryAction,
                model::dismiss
            )
        }
    }

    // Declared last of the layers, so while isLoading is true the spinner sits above both the
    // report and the paywall.
    Crossfade(targetState = currentState.isLoading) { isLoading ->
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    // No active subscriptions dialog
    if (currentState.isNoActiveSubscriptions) {
        // OK and dismiss both call clearError, while cancel gets an empty lambda.
        AlertIconDialog(
            title = stringResource(R.string.no_active_subscriptions_title),
            okText = stringResource(R.string.no_active_subscriptions_confirm),
            cancelText = stringResource(R.string.no_active_subscriptions_dismiss),
            description = "",
            icon = R.drawable.ic_alert,
            onOkClick = model::clearError,
            onCancelClick = {},
            onDismiss = model::clearError
        )
    }

    // Restore error dialog
    if (currentState.isRestoreError) {
        // OK calls reloadReport to retry; cancel and dismiss only clear the error flag.
        TryAgainAlertDialog(
            onOkClick = model::reloadReport,
            onCancelClick = model::clearError,
            onDismiss = model::clearError
        )
    }
}

@Composable
private fun SubscriptionCheckOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    content: @Composable () -> Unit
) {
    // Holds the box's last measured size in pixels. It starts at zero, so on the first frame the
    // lock panel is 0 by 0 until onGloballyPositioned reports a size and the write triggers
    // recomposition.
    var overlayOffset by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .onGloballyPositioned { coords ->
                overlayOffset = coords.size
            }
    ) {
        content()
        // Declared after content, so the lock panel stacks on top of it. Modifier order matters
        // here: the background fills the full measured size, the 48 dp padding then insets the
        // border, so the rounded outline sits 48 dp inside the tinted area.
        if (!visible) {
            // Lock overlay with the same size as the content
            Box(
                modifier = Modifier
                    .size(overlayOffset.width.pxToDp(), overlayOffset.height.pxToDp())
                    .background(AppTheme.colors.background.copy(alpha = 0.96f))
                    .padding(48.dp)
                    .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Both dividers have weight 1f and so split the leftover width equally, which
                // centres the lock icon; their padding leaves 20 dp on each side of the icon and
                // 24 dp at the outer ends.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Divider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 24.dp, end = 20.dp),
                        color = AppTheme.colors.outline
                    )
                    // The lock icon has no content description, so accessibility services get no
                    // label for it.
                    Image(painterResource(IconsR.drawable.ic_lock), null)
                    Divider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 20.dp, end = 24.dp),
                        color = AppTheme.colors.outline
                    )
                }
            }
        }
    }
}
