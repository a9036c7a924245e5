/*
 * Builds the Compose screen that presents a prepared plan at the end of onboarding. MidaTorScreen
 * reads MidaTorUiState from MidaTorViewModel and passes it, with one click callback, to the
 * stateless MidaTorContent. MidaTorContent lays out one scrolling column of sections: header,
 * optional badge, user info, plan card, exercises, reviews and goals. The private composables
 * below each draw one section from their slice of the state. Data flows only downward; user
 * actions go back to the view model through method references.
 */
package midator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.R as BadgeR
import coach.zing.fitness.feature.onboarding.organic.midator.MidaTorViewModel
import ui.scaffold.ButtonOverlay
import components.ReviewCard
import ui.scaffold.ZingOverlappedImage
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.R as DesignR
import kotlinx.collections.immutable.ImmutableList
import planstate.WorkoutWeek
import app.ui.state.ExerciseUiState
import app.ui.state.FitnessGoalUiState
import app.ui.state.PlanInfoUiState
import app.ui.state.MidaTorUiState
import app.ui.state.UserInfoUiState
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults as ButtonThemeAccessor
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect as OnResumeEffect
import compose.utils.pxToDp

@Composable
fun MidaTorScreen(
  modifier: Modifier = Modifier.fillMaxSize(),
  model: MidaTorViewModel = hiltViewModel(),
) {
    // Because the state is collected here, each new value the view model emits recomposes the
    // whole tree below with fresh data.
    val uiState by model.state.collectAsState()
    // trackScreenShown is handed to OnResumeEffect rather than called directly, so it runs when
    // that effect fires and not on every recomposition.
    OnResumeEffect(model::trackScreenShown)
    // System back is intercepted and routed to onContinue, so back does not pop this screen on its
    // own. The bottom button calls finishOnboarding instead, which means back and the button reach
    // different view-model methods.
    BackHandler(onBack = model::onContinue)
    setLightStatusBar(true)
    // Only the state snapshot and one callback cross this boundary. That keeps MidaTorContent free
    // of the view model.
    MidaTorContent(
      modifier = modifier,
      uiState = uiState,
      onGetMyPlanClick = model::finishOnboarding,
    )
}

@Composable
private fun MidaTorContent(
  modifier: Modifier = Modifier.fillMaxSize(),
  uiState: MidaTorUiState,
  onGetMyPlanClick: () -> Unit,
) {
    // ButtonOverlay receives the button's text, colors and click handler. The trailing lambda
    // supplies the scrollable content it hosts.
    ButtonOverlay(
      modifier = modifier,
      backgroundColor = ThemeAccessor.colors.background,
      colors = ButtonThemeAccessor.primary,
      text = stringResource(R.string.program_ready_get_my_plan),
      onClick = onGetMyPlanClick,
    ) {
        // Modifier order matters here. The background is applied before statusBarsPadding, so it
        // also paints behind the status bar while the content starts below it. The horizontal
        // padding is applied before verticalScroll, so it stays outside the scrolling area.
        Column(
          modifier = Modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(96.dp))
            Text(
              text = uiState.header,
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.headline,
            )
            // With the badge, the gap between header and info title is 24dp, then the image, then
            // 24dp. Without it, the gap is a flat 40dp.
            if (uiState.hasNyBadge) {
                Spacer(Modifier.height(24.dp))
                Image(
                  painter = painterResource(BadgeR.drawable.ny_badge),
                  contentDescription = null,
                  modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                )
                Spacer(Modifier.height(24.dp))
            } else {
                Spacer(Modifier.height(40.dp))
            }
            Text(
              text = stringResource(R.string.program_ready_info_title),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(24.dp))
            InfoCard(
              modifier = Modifier.fillMaxWidth(),
              uiState = uiState.userInfo,
            )
            Spacer(Modifier.height(40.dp))
            Text(
              text = stringResource(R.string.program_ready_plan_title),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(24.dp))
            // PlanInfo receives a bare Modifier. Its width comes from its own fillMaxWidth
            // children.
            PlanInfo(modifier = Modifier, uiState = uiState.planInfo)
            Spacer(Modifier.height(40.dp))
            Text(
              text = stringResource(R.string.program_ready_exercises_title),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(24.dp))
            // Each WorkoutWeek in exercises becomes one titled block inside a single card.
            PersonalizedExercises(modifier = Modifier.fillMaxWidth(), exercises = uiState.exercises)
            Spacer(Modifier.height(40.dp))
            Text(
              text = stringResource(R.string.program_ready_reviews_title),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(24.dp))
            // ReviewsBlock receives the whole state object but reads only reviews from it.
            ReviewsBlock(
              modifier = Modifier.fillMaxWidth(),
              uiState = uiState,
            )
            Spacer(Modifier.height(40.dp))
            Text(
              text = stringResource(R.string.program_ready_goals_title),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.title,
            )
            Spacer(Modifier.height(24.dp))
            // Every goal, including the last, is followed by a 16dp gap. Together with the two
            // spacers below, the column ends with 16 + 40 + 100 = 156dp of empty space.
            uiState.fitnessGoals.forEach { goal ->
                FitnessGoal(modifier = Modifier.fillMaxWidth(), uiState = goal)
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.height(40.dp))
            Spacer(Modifier.height(100.dp))
        }
    }
}

@Composable
private fun ReviewsBlock(
  modifier: Modifier = Modifier,
  uiState: MidaTorUiState,
) {
    // One list state is shared by the LazyRow and the dash indicator below. Scrolling changes
    // firstVisibleItemIndex, and that recomposes the indicator.
    val listState = rememberLazyListState()
    // Each review card is made exactly as wide as the whole screen. The indicator therefore moves
    // to the next review only after the previous card has scrolled fully out of view.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column(
      modifier = modifier
        .background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
        .padding(vertical = 24.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyRow(
          modifier = Modifier,
          state = listState,
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Review ids serve as lazy-list keys. They must be unique, because Compose rejects a
            // key that is used twice in one list.
            items(uiState.reviews, key = { it.id }) { review ->
                ReviewCard(
                  uiState = review,
                  modifier = Modifier.width(screenWidth),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // page indicator: the first visible review gets the wide dash
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // There is one dash per review, and an empty list draws none. For example, with 3
            // reviews and index 1 visible, the row is 8dp, 40dp and 8dp with two 4dp gaps, 64dp
            // wide.
            for (it in 0 until uiState.reviews.size) {
                // Exactly one dash is wide, the one matching the first visible item.
                if (it == listState.firstVisibleItemIndex) {
                    Box(
                      Modifier
                        .size(width = 40.dp, height = 4.dp)
                        .background(ThemeAccessor.colors.textPrimary, RoundedCornerShape(4.dp))
                    )
                } else {
                    Box(
                      Modifier
                        .size(width = 8.dp, height = 4.dp)
                        .background(Color(0x66FFFFFF), RoundedCornerShape(4.dp))
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // The rating strip is drawn below the reviews. It is the same for any review list.
        ReviewStars(Modifier)
    }
}

@Composable
private fun ReviewStars(modifier: Modifier = Modifier) {
    // The row is framed by the same branch image on both sides, with the texts and stars centered
    // between them.
    Row(modifier) {
        Image(painter = painterResource(R.drawable.ic_review_branch), contentDescription = null)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
              text = stringResource(R.string.program_ready_rating_title),
              color = ThemeAccessor.colors.textPrimary,
              fontSize = 15.sp,
              style = ThemeAccessor.typography.bodySmall,
            )
            Spacer(Modifier.height(5.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The number of stars is fixed at five and does not depend on any state.
                repeat(5) {
                    Image(painter = painterResource(R.drawable.ic_star), contentDescription = null)
                }
            }
            Spacer(Modifier.height(5.dp))
            Text(
              text = stringResource(R.string.program_ready_rating_subtitle),
              color = ThemeAccessor.colors.textPrimary,
              fontSize = 15.sp,
              style = ThemeAccessor.typography.bodySmall,
            )
        }
        // mirrored copy of the leading image
        Image(
          painter = painterResource(R.drawable.ic_review_branch),
          contentDescription = null,
          modifier = Modifier.graphicsLayer { scaleX = -1f },
        )
    }
}

@Composable
private fun ExerciseItem(
  modifier: Modifier = Modifier,
  uiState: ExerciseUiState,
) {
    // The repeats text sits 2dp below the image.
    Column(modifier = modifier) {
        // The exercise picture is drawn with musclesImage as its overlay and a 2dp border in the
        // theme's border color.
        ZingOverlappedImage(
          modifier = Modifier,
          image = uiState.image,
          overlayImage = uiState.musclesImage,
          border = BorderStroke(2.dp, ThemeAccessor.colors.border),
        )
        Spacer(Modifier.height(2.dp))
        Text(
          text = uiState.repeats,
          color = ThemeAccessor.colors.textPrimary,
          style = ThemeAccessor.typography.bodySmall,
        )
    }
}

@Composable
private fun FitnessGoal(
  modifier: Modifier = Modifier,
  uiState: FitnessGoalUiState,
) {
    // Clipping comes before the background, so both the surface color and the bottom image are cut
    // to the 24dp rounded corners.
    Column(
      modifier = modifier
        .clip(RoundedCornerShape(24.dp))
        .background(ThemeAccessor.colors.surface)
    ) {
        // IntrinsicSize.Max gives the row the height of its tallest child, usually the title and
        // description column. The weighted vertical line on the left can then stretch to that
        // height.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                  text = uiState.index.toString(),
                  color = ThemeAccessor.colors.textPrimary,
                  style = ThemeAccessor.typography.label,
                )
                Spacer(Modifier.height(8.dp))
                // Inside the Column, weight(1f) makes this 1dp line take whatever height remains
                // below the index text and its 8dp spacer.
                Box(
                  Modifier
                    .weight(1f)
                    .width(1.dp)
                    .background(Color(0x29FFFFFF), RoundedCornerShape(4.dp))
                )
            }
            Spacer(Modifier.width(24.dp))
            Column {
                Text(
                  text = uiState.title,
                  color = ThemeAccessor.colors.textPrimary,
                  style = ThemeAccessor.typography.label,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                  text = uiState.description,
                  color = ThemeAccessor.colors.textPrimary,
                  style = ThemeAccessor.typography.captionSmall,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Unlike the icon checks in PlanInfo and PlainInfoCell, this has no zero check, so image
        // must hold a real drawable id.
        Image(
          painter = painterResource(uiState.image),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun InfoCard(
  modifier: Modifier = Modifier,
  uiState: UserInfoUiState,
) {
    // Four label rows are each paired with a value row, and consecutive pairs are separated by
    // 16dp.
    Column(
      modifier = modifier
        .background(
          color = ThemeAccessor.colors.surface,
          shape = RoundedCornerShape(24.dp)
        )
        .padding(24.dp),
    ) {
        // Header and value rows split their width the same way, so each value lines up under its
        // label.
        InfoHeaderRow(
          first = stringResource(R.string.program_ready_info_gender),
          second = stringResource(R.string.program_ready_info_goal)
        )
        InfoRow(
          first = uiState.gender,
          second = uiState.goal
        )
        Spacer(Modifier.height(16.dp))
        InfoHeaderRow(
          first = stringResource(R.string.program_ready_info_age),
          second = stringResource(R.string.program_ready_info_level)
        )
        InfoRow(
          first = uiState.age,
          second = uiState.level
        )
        Spacer(Modifier.height(16.dp))
        InfoHeaderRow(
          first = stringResource(R.string.program_ready_info_height),
          second = stringResource(R.string.program_ready_info_weight)
        )
        InfoRow(
          first = uiState.height,
          second = uiState.weight
        )
        Spacer(Modifier.height(16.dp))
        InfoHeaderRow(
          first = stringResource(R.string.program_ready_info_body_type),
          second = stringResource(R.string.program_ready_info_injuries)
        )
        InfoRow(
          first = uiState.bodyType,
          second = uiState.injuries
        )
    }
}

@Composable
private fun InfoHeaderRow(
  modifier: Modifier = Modifier,
  first: String,
  second: String,
) {
    // Each text has weight(1f), so the two halves are always equal however long either string is.
    // Long text wraps within its half.
    Row(modifier = modifier) {
        Text(
          text = first,
          modifier = Modifier.weight(1f),
          color = ThemeAccessor.colors.textSecondary,
          style = ThemeAccessor.typography.caption,
        )
        Text(
          text = second,
          modifier = Modifier.weight(1f),
          color = ThemeAccessor.colors.textSecondary,
          style = ThemeAccessor.typography.caption,
        )
        Spacer(Modifier.height(2.dp))
    }
}

@Composable
private fun InfoRow(
  modifier: Modifier = Modifier,
  first: String,
  second: String,
) {
    // The split matches InfoHeaderRow so that values sit directly under their headers.
    Row(modifier = modifier) {
        Text(
          text = first,
          modifier = Modifier.weight(1f),
          color = ThemeAccessor.colors.textPrimary,
          style = ThemeAccessor.typography.body,
        )
        Text(
          text = second,
          modifier = Modifier.weight(1f),
          color = ThemeAccessor.colors.textPrimary,
          style = ThemeAccessor.typography.body,
        )
    }
}

@Composable
private fun PersonalizedExercises(
  modifier: Modifier = Modifier,
  exercises: ImmutableList<WorkoutWeek>,
) {
    Column(
      modifier = modifier
        .background(ThemeAccessor.colors.surface, RoundedCornerShape(24.dp))
        .padding(24.dp)
    ) {
        // An empty list leaves only the padded card background.
        exercises.forEach { exercise ->
            Text(
              text = exercise.title,
              color = ThemeAccessor.colors.textSecondary,
              style = ThemeAccessor.typography.caption,
            )
            Spacer(Modifier.height(2.dp))
            Text(
              text = exercise.subtitle,
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.bodySmall,
            )
            Spacer(Modifier.height(16.dp))
            // SpaceBetween pins the first and last items to the card edges and spreads any others
            // evenly between them. It does not resize the items.
            Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                exercise.items.forEach { item ->
                    ExerciseItem(modifier = Modifier, uiState = item)
                }
            }
            // The 32dp separator is skipped after the last week. Because the check uses equality,
            // any week equal to the last one also gets no gap. forEach never runs on an empty
            // list, so last() is never called on one.
            if (exercise != exercises.last()) {
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

@Composable
private fun PlanInfo(
  modifier: Modifier = Modifier,
  uiState: PlanInfoUiState,
) {
    // This holds the card's measured height in pixels. It starts at 0, so on the first frame the
    // image has zero height. The image takes its real size only after the layout pass reports the
    // height and the card recomposes.
    var cardHeight by remember { mutableStateOf(0) }
    // the background image is stretched to the card's measured height
    Box(
      modifier = modifier
        .height(IntrinsicSize.Max)
        .clip(RoundedCornerShape(24.dp))
        .onGloballyPositioned { cardHeight = it.size.height }
    ) {
        // An image id of 0 means no background. The text column still keeps its 178dp top padding.
        if (uiState.image != 0) {
            Image(
              painter = painterResource(uiState.image),
              contentDescription = null,
              modifier = Modifier.height(cardHeight.pxToDp()).fillMaxWidth(),
              contentScale = ContentScale.Crop,
            )
        }
        // The 178dp top padding pushes the text below the upper part of the background image, so
        // the card is at least 202dp tall.
        Column(modifier = Modifier.padding(start = 24.dp, top = 178.dp, end = 24.dp, bottom = 24.dp)) {
            Text(
              text = uiState.title,
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.displayH0,
            )
            Spacer(Modifier.height(4.dp))
            Text(
              text = uiState.description,
              modifier = Modifier.fillMaxWidth(),
              color = ThemeAccessor.colors.textPrimary,
              style = ThemeAccessor.typography.caption,
            )
            Spacer(Modifier.height(16.dp))
            // IntrinsicSize.Max lets the fillMaxHeight dividers match the tallest of the three
            // cells.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                PlainInfoCell(
                  modifier = Modifier.weight(1f),
                  icon = DesignR.drawable.ic_levels,
                  value = uiState.levels,
                  label = stringResource(R.string.program_ready_plan_levels),
                )
                // Each divider takes 33dp of width: 16dp padding on each side around a 1dp line.
                // The three weighted cells share the width that remains equally.
                Box(
                  Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Color(0x29FFFFFF))
                )
                // The location icon comes from the state, while the other two icons are fixed. A
                // location icon of 0 hides that icon only.
                PlainInfoCell(
                  modifier = Modifier.weight(1f),
                  icon = uiState.locationIcon,
                  value = uiState.location,
                  label = stringResource(R.string.program_ready_plan_location),
                )
                Box(
                  Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Color(0x29FFFFFF))
                )
                PlainInfoCell(
                  modifier = Modifier.weight(1f),
                  icon = DesignR.drawable.ic_time,
                  value = uiState.time,
                  label = stringResource(R.string.program_ready_plan_time),
                )
            }
        }
    }
}

@Composable
private fun PlainInfoCell(
  modifier: Modifier = Modifier,
  icon: Int,
  value: String,
  label: String,
) {
    // This is a centered column of icon, value and label. Its width is set by the caller's weight.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // When icon is 0 the image is skipped, but the 8dp spacer after it is still added. The
        // value then starts 24dp higher than in cells that have an icon.
        if (icon != 0) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.height(8.dp))
        // The value is limited to one line and ellipsized, so a long value cannot make the cell
        // taller.
        Text(
          text = value,
          modifier = Modifier.fillMaxWidth(),
          color = ThemeAccessor.colors.textPrimary,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = ThemeAccessor.typography.displayH1,
        )
        Spacer(Modifier.height(4.dp))
        // The label has no line limit and may wrap. In PlanInfo that can grow the row and, with
        // it, the dividers.
        Text(
          text = label,
          modifier = Modifier.fillMaxWidth(),
          color = ThemeAccessor.colors.textSecondary,
          textAlign = TextAlign.Center,
          style = ThemeAccessor.typography.captionSmall,
        )
    }
}
