/*
 * Builds a collapsing-header screen for an exercise list, where the scroll position of a lazy list
 * drives a back toolbar, a large title and an optional search bar drawn in one Box. The first
 * visible item's offset becomes a 0..1 progress state; the small toolbar title reads it as alpha,
 * and a pixel offset derived from it pushes the large title and search bar upward. Both values are
 * read inside graphicsLayer lambdas, so scrolling changes layer properties rather than recomposing
 * those composables. The list's first item is an empty spacer whose height reserves room for the
 * header, and caller items follow it.
 */
package exercise.category.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import coach.zing.fitness.R
import search.AppSearchBar
import app.theme.ThemeAccessor
import utils.navigationBarHeight
import utils.toPx

@Composable
fun ExerciseListBaseScreen(
    modifier: Modifier = Modifier,
    title: String,
    searchValue: String,
    searchExpanded: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(bottom = navigationBarHeight() + 16.dp),
    onSearchExpandedChanged: (Boolean) -> Unit = {},
    onSearchChanged: (value: String) -> Unit,
    onBackClicked: () -> Unit,
    topBar: @Composable ColumnScope.() -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Fraction of the first list item that has been scrolled out of view.
    val progressState = remember {
        derivedStateOf {
            // Despite its name, this holds the first visible item's layout info, not a number.
            val scrollOffset = lazyListState.layoutInfo.visibleItemsInfo.getOrNull(0)
            // Progress is measured only while the spacer (index 0) is still visible, and it stays
            // at 1f once the spacer has scrolled away. Example: the spacer is 90 px tall and its
            // offset is -45 px, so progress is 45 / 90 = 0.5.
            if (scrollOffset != null && scrollOffset.index == 0) {
                abs(scrollOffset.offset.toFloat()) / scrollOffset.size
            } else {
                1f
            }
        }
    }
    val toolbarMaxOffset = 90.dp.toPx()
    // Scales progress to pixels. Example: if toPx turns 90.dp into 270 px and progress is 0.5, the
    // titles and search bar move up by 135 px.
    val toolbarOffset = remember {
        derivedStateOf {
            toolbarMaxOffset * progressState.value
        }
    }
    val focusManager = LocalFocusManager.current

    // The Box stacks its children in order, so the header layers sit under the LazyColumn, which
    // is composed last.
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // Tapping anywhere drops the focus of the search field.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // The Toolbar gets the raw progress, so its title is fully transparent at the top of the
        // list and fully opaque once the spacer is gone.
        Toolbar(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            title = title,
            offset = progressState,
            onBackClicked = onBackClicked
        )

        // Clipping to the Box bounds cuts off the large title as it slides above the top of this
        // Box, 76.dp below the status bar.
        BigTitle(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 76.dp)
                .clip(RectangleShape),
            title = title,
            offset = toolbarOffset
        )
        // The search bar is composed only while the caller's flag is true, and it moves up with
        // the large title by the same offset.
        if (searchExpanded) {
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, top = 160.dp)
                    .graphicsLayer {
                        translationY = -toolbarOffset.value
                    },
                searchValue = searchValue,
                onSearchExpandedChanged = onSearchExpandedChanged,
                onSearchChanged = onSearchChanged,
                topBar = topBar
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .imePadding()
                .padding(top = if (searchExpanded) 124.dp - 42.dp else 70.dp),
            state = lazyListState,
            contentPadding = contentPadding,
        ) {
            // Leaves room for the header drawn above the list.
            item {
                Box(
                    modifier = Modifier
                        .height(if (searchExpanded) 116.dp + 42.dp else 90.dp)
                )
            }
            // Caller items always come after the spacer, so index 0 in progressState always refers
            // to the spacer.
            content()
        }
    }
}

/**
 * Wraps AppSearchBar with its own saved active flag, separate from the screen's searchExpanded
 * parameter. Every change to that flag, whether from the bar's active-change callback or from a
 * tap on the search icon, is forwarded through onSearchExpandedChanged. The caller owns the query
 * text, which this composable only passes through and clears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.SearchBar(
    modifier: Modifier = Modifier,
    searchValue: String,
    onSearchExpandedChanged: (Boolean) -> Unit = {},
    onSearchChanged: (String) -> Unit,
    topBar: @Composable ColumnScope.() -> Unit = {}
) {
    // rememberSaveable keeps the active flag across configuration changes, but it starts as false
    // whenever this composable newly enters composition.
    var searchExpanded by rememberSaveable { mutableStateOf(false) }
    val colors = SearchBarDefaults.colors(
        containerColor = ThemeAccessor.colors.searchBackground,
        dividerColor = ThemeAccessor.colors.divider
    )
    AppSearchBar(
        query = searchValue,
        onQueryChange = onSearchChanged,
        onSearch = {},
        active = searchExpanded,
        onActiveChange = {
            searchExpanded = it
            if (searchExpanded) {
                onSearchExpandedChanged(true)
            } else {
                onSearchExpandedChanged(false)
            }
        },
        modifier = modifier,
        placeholder = {},
        leadingIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.composed {
                    // composed lets remember run inside the modifier, and indication = null means
                    // the search icon shows no ripple when tapped.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            searchExpanded = !searchExpanded
                            if (searchExpanded) {
                                onSearchExpandedChanged(true)
                            } else {
                                onSearchExpandedChanged(false)
                            }
                        }
                    )
                }
            )
        },
        activeLeadingIcon = {},
        trailingIcon = {
            AnimatedVisibility(
                visible = searchExpanded && searchValue.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The clear icon fades in only while the bar is active and the query is non-empty.
                // Tapping it sends an empty string through onSearchChanged and leaves the active
                // flag unchanged.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = LocalIndication.current,
                                onClick = { onSearchChanged("") }
                            )
                        }
                )
            }
        },
        colors = colors,
        content = topBar
    )
}

/**
 * Shows the back icon at the start and the title centered, with the title's alpha equal to the
 * scroll progress; reading the state in graphicsLayer keeps scrolling from recomposing the Text.
 */
@Composable
private fun Toolbar(
    modifier: Modifier = Modifier, title: String,
    offset: State<Float>,
    onBackClicked: () -> Unit
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        onClick = { onBackClicked() }
                    )
                }
        )
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { alpha = offset.value },
            style = ThemeAccessor.typography.toolbarTitle
        )
    }

}

/**
 * Draws the large title padded 24.dp at the sides, moving it up by the given pixel offset; the
 * caller's clip hides whatever passes the top edge.
 */
@Composable
private fun BigTitle(modifier: Modifier = Modifier, title: String, offset: State<Float>) {
    Box(modifier) {
        Text(
            text = title, modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 20.dp)
                .graphicsLayer { translationY = -offset.value },
            style = ThemeAccessor.typography.title
        )
    }
}
