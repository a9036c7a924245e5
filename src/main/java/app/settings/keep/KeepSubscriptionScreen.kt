/*
 * Builds a Compose screen that argues for keeping a subscription and lets the user pick a reason
 * or go ahead with cancelling. KeepSubscriptionScreen reads the view model's uiState to mark the
 * chosen reason and show a loading overlay. It collects subscriptionInfoFlow and opens each
 * non-null link. It routes clicks to selectReason, navigateBack and confirmCancellation. The
 * helper composables only draw fixed content. BaseCard and WhatYouMiss pass their texts through
 * buildHighlightedText, which paints chosen substrings in the accent color.
 */
package app.settings.keep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.coroutines.exceptionHandler
import coach.zing.fitness.feature.settings.subscription.keep.KeepSubscriptionViewModel
import coach.zing.fitness.R as CommonR
import ui.scaffold.ProgressOverlay
import ui.scaffold.setLightStatusBar as StatusBarEffect
import app.theme.ZingButton as AppButton
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ShapeDefaults.shapes as appShapes
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import compose.utils.ResumeEffect
import lifecycle.StartEffect
import coach.zing.fitness.R
import keepsubscription.KeepReasonItem as KeepSubsItems
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun KeepSubscriptionScreen(
    modifier: Modifier = Modifier,
    viewModel: KeepSubscriptionViewModel = hiltViewModel()
) {
    // StatusBarEffect is setLightStatusBar under another name; it is called with false on every
    // composition. The header below draws its primary background under statusBarsPadding, so the
    // status bar sits over that color.
    StatusBarEffect(false)
    // Delegating with by makes every new uiState value recompose the screen, which refreshes the
    // checked reason and the loading overlay together.
    val state by viewModel.uiState.collectAsState()

    val uriHandler = LocalUriHandler.current

    // Opens every link the view model emits while the screen is shown.
    LaunchedEffect(Unit) {
        // onEach only wraps the flow and nothing runs yet. Null emissions are skipped, so only
        // real links reach the URI handler.
        val links = viewModel.subscriptionInfoFlow.onEach { link ->
            if (link != null) {
                uriHandler.openUri(link)
            }
        }
        // The child coroutine belongs to the LaunchedEffect scope, so it is cancelled when the
        // screen leaves composition. exceptionHandler is attached here because a failure inside
        // openUri would otherwise go to the effect's scope. Adding EmptyCoroutineContext leaves
        // the context unchanged.
        launch(exceptionHandler + EmptyCoroutineContext) {
            // The collector body is empty on purpose: collecting is what drives onEach, and the
            // onEach block does all the work.
            links.collect { }
        }
    }

    // The bound view model method is handed to StartEffect, so the screen's composables never call
    // it directly.
    StartEffect(viewModel::trackCancellationScreen)

    // showRetentionOffer is handed to ResumeEffect in the same way, keeping that call tied to the
    // resume hook rather than to composition.
    ResumeEffect(viewModel::showRetentionOffer)

    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.background)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
    ) {
        Header()

        // drawBehind sits after fillMaxWidth and before the padding, so the black rectangle spans
        // the full width, side margins included. BaseCard's surface background is drawn inside the
        // 24dp padding. The black band covers the top height/1.7 of the area: for a 170dp tall
        // card that is 100dp, and the rest shows the screen background.
        BaseCard(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    drawRect(
                        color = Color.Black,
                        size = Size(size.width, size.height / 1.7f)
                    )
                }
                .padding(horizontal = 24.dp),
            title = stringResource(R.string.keep_forever_card_title),
            items = arrayOf(
                stringResource(R.string.your_data_is_safe),
                stringResource(R.string.amazing_workouts)
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The middle sections share one 24dp horizontal inset. WhatYouMiss and CheckedItems are
        // ColumnScope extensions and can only be called inside a Column like this one.
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            WhatYouMiss()

            Spacer(modifier = Modifier.height(24.dp))

            FeedbackCard()

            Spacer(modifier = Modifier.height(40.dp))

            BaseCard(
                title = stringResource(R.string.keep_card_title_change_value),
                items = arrayOf(
                    stringResource(R.string.all_of_the_above),
                    stringResource(R.string.more_in_the_future)
                )
            )

            Spacer(modifier = Modifier.height(40.dp))

            // The whole state object is passed, so the list of reasons and the selected index
            // always come from the same emission.
            CheckedItems(value = state, onItemClicked = viewModel::selectReason)
        }

        Spacer(modifier = Modifier.height(40.dp))

        // Takes the user back without cancelling. The cancel button below uses text-button colors
        // on the screen background, so it looks weaker than this one.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.change_mind),
            onClick = viewModel::navigateBack,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
        )

        Spacer(modifier = Modifier.height(6.dp))

        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.cancel_subs),
            onClick = viewModel::confirmCancellation,
            colors = ButtonDefaults.textButtonColors(ThemeAccessor.colors.background),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))
    }

    // The overlay is emitted after the scrolling Column as its sibling. It appears only while
    // isLoading is true and fills the maximum size the caller's layout gives it.
    if(state.isLoading) {
        ProgressOverlay(modifier = Modifier.fillMaxSize())
    }
}

@Composable
private fun BaseCard(
    modifier: Modifier = Modifier,
    title: String,
    items: Array<String>
) {
    // The caller's modifier is applied before the surface background and the 24dp inner padding.
    // The top card can therefore paint its black band outside the rounded surface.
    val surface = ThemeAccessor.colors.surface
    Text(
        text = title.buildHighlightedText(items),
        modifier = modifier
            .background(color = surface, shape = appShapes.medium)
            .padding(24.dp),
        style = ThemeAccessor.typography.body
    )
}


@Composable
private fun ColumnScope.WhatYouMiss() {
    // Only the substring given by the second resource is colored, so it must appear exactly as
    // written inside the title string.
    Text(
        text = stringResource(R.string.what_you_miss_title)
            .buildHighlightedText(arrayOf(stringResource(R.string.what_you_miss_title_highlighted_half))),
        style = ThemeAccessor.typography.title
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Each entry of the string array becomes one checkmark row. A 16dp spacer follows every row,
    // including the last one.
    stringArrayResource(R.array.what_you_miss_items).forEach {
        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_checkmark),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = it,
                style = ThemeAccessor.typography.body
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun FeedbackCard(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.surface, shape = appShapes.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the top corners are clipped, to 24dp, so the trophy image has rounded top edges
        // inside the card.
        Image(
            painter = painterResource(R.drawable.ic_trophy),
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        )
        Spacer(
            modifier = Modifier.height(24.dp),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The count of five stars is fixed and does not depend on any state.
            repeat(5) {
                Image(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = null
                )
            }
        }
        Spacer(
            modifier = Modifier.height(24.dp),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 26.dp),
            text = stringResource(R.string.keep_forever_user_feedback_title),
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.body,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        Text(
            text = stringResource(R.string.keep_forever_user_feedback_message),
            style = ThemeAccessor.typography.caption,
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}

@Composable
private fun ColumnScope.CheckedItems(
    value: KeepSubsState,
    onItemClicked: (KeepSubsItems) -> Unit,
) {
    Text(
        text = stringResource(R.string.please_tell_us_title),
        style = ThemeAccessor.typography.title
    )
    Spacer(modifier = Modifier.height(16.dp))
    // A reason is shown as checked when its index equals selectedItemIndex. If no index matches,
    // every reason is drawn unchecked. A click passes the whole item back, not just its index.
    value.items.forEach {
        CheckedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(it.text),
            value = it.index == value.selectedItemIndex,
            onClick = {
                onItemClicked(it)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun CheckedButton(
    modifier: Modifier = Modifier,
    text: String,
    value: Boolean,
    onClick: () -> Unit
) {
    // The same checked or unchecked color set drives both the button background and the text color
    // worked out inside the content lambda.
    val colors = if(value) {
        ButtonColorDefaults.checked
    } else {
        ButtonColorDefaults.unchecked
    }
    // The custom content puts the check icon first, then the label, and ends with a weighted
    // spacer that pushes both to the start. The text color is read from colors.contentColor(true),
    // which is always the enabled variant of the chosen colors.
    AppButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        isLoading = false,
        shape = appShapes.small,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        content = {
            Image(
                painter = painterResource(if (value) CommonR.drawable.ic_checked else R.drawable.ic_uncheck),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            val textStyle = ThemeAccessor.typography.button
            val textColor = colors.contentColor(true).value
            Text(
                text = text,
                color = textColor,
                style = textStyle
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    )
}

@Composable
private fun Header(
    modifier: Modifier = Modifier
) {
    // Because of statusBarsPadding, the primary background extends under the status bar while the
    // content starts below it.
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.primary)
            .statusBarsPadding()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Image(painter = painterResource(R.drawable.ic_heart), contentDescription = null)
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(R.string.keep_forever_header_title),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.surface,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.headline
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.keep_forever_header_description),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.surface,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.body
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

// Splits the text around the highlighted parts and appends each of them in the accent color.
@Composable
private fun String.buildHighlightedText(highlightedText: Array<String>): AnnotatedString {
    // The receiver is saved because inside buildAnnotatedString this refers to the builder, not to
    // the string.
    val mainString = this
    return buildAnnotatedString {
        // Each part is paired with the highlight at the same index, so the highlights must appear
        // in the text in array order, once each. For example, "Keep all forever" with ["all"]
        // splits into "Keep " and " forever". That yields "Keep " + accent "all" + " forever".
        mainString.split(*highlightedText).forEachIndexed { index, part ->
            append(part)
            // After the last highlight has been used, getOrNull returns null and nothing visible
            // is added in the accent style.
            val highlighted = highlightedText.getOrNull(index) ?: ""
            withStyle(
                SpanStyle(
                    color = ThemeAccessor.colors.accent
                )
            ) {
                append(highlighted)
            }
        }
    }
}
