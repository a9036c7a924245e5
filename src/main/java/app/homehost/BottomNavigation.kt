/*
 * Draws a bottom navigation bar as a row of items, each a rounded icon pill above a text label,
 * with a 1.dp divider along the top edge. The bar keeps no selection state: the caller passes
 * selectedIndex and gets the tapped index back through onItemClick. A tap on an item's whole
 * column or on its pill calls the same remembered callback, but only the pill shows press
 * feedback. The row also swallows taps on its own padding so they don't fall through to content
 * beneath.
 */
package app.homehost

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor as AppTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun bottomNavigationBar(
    modifier: Modifier = Modifier,
    items: ImmutableList<NavItem>,
    selectedIndex: Int,
    onItemClick: (index: Int) -> Unit,
) {
    // Read once outside drawBehind so the draw lambda only captures the resulting Color.
    val dividerColor =
        AppTheme.colors.divider

    Row(
        modifier = modifier
            .drawBehind {
                // Runs along y = 0 across the full measured width, so the line sits on the top
                // border outside the padding; 1.dp is converted to pixels with the current
                // density.
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(
                        x = size.width,
                        y = 0f
                    ),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .composed {
                // An empty handler with no indication consumes taps silently; composed gives each
                // use its own remembered interaction source.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    // remove ripple effect
                    indication = null,
                ) { }
            }
            .padding(
                horizontal = 24.dp
            ).padding(
                top = 12.dp,
                bottom = 16.dp,
            ),// prevent clicking through the bottom part of the navigation
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every item gets weight 1f, so the width left after the 24.dp horizontal padding is split
        // equally, e.g. four items each take a quarter.
        items.forEachIndexed { index, item ->
            val onClick = remember(onItemClick, index) { { onItemClick(index) } }
            // An index that matches no position, such as -1, leaves every item unselected.
            bottomNavigationItem(
                modifier = Modifier
                    .weight(1f)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            // remove ripple effect
                            indication = null,
                        ) { onClick() }
                    },
                item = item,
                selected = (index == selectedIndex),
                onClick = onClick
            )
        }
    }
}

@Composable
private fun bottomNavigationItem(
    modifier: Modifier = Modifier,
    item: NavItem,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A selected pill uses a fixed color literal, while an unselected one takes its color from the
    // theme.
    val backgroundColor =
        if (selected) Color(335589962) else
            AppTheme.colors.unselectedItemBackground

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping comes before background so the fill takes the 16.dp rounded shape, and the
        // press indication drawn later is bounded by it too.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        size = 16.dp
                    )
                )
                .background(
                    color = backgroundColor
                )
                .size(
                    width = 64.dp,
                    height = 32.dp
                )
                .composed {
                    // Unlike the column's handler, this one draws LocalIndication, so tapping the
                    // pill gives visual feedback but tapping the label does not.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                    ) { onClick() }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The label below names the item, so the icon has no content description of its own.
            Image(
                painter = painterResource(item.iconRes(selected)),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(item.titleRes),
            color =
                if (selected) AppTheme.colors.selectedText else
                    AppTheme.colors.unselectedText,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            lineHeight = 16.sp,
        )
    }
}
