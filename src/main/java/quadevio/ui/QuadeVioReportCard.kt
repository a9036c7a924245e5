/*
 * Renders a rounded, clickable report card with a date and weight header, a small ring chart and a
 * grid of legend cells. QuadeVioReportCard lays out the card and passes the same segments list to
 * PieChart and, two at a time, to ChartLegend, so arcs and legend cells follow one order. PieChart
 * walks the segments once on a Canvas, carrying the end angle of each arc into the next one.
 * ChartLegend only shows text and a color dot from a single segment.
 */
package quadevio.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.PieChartSegment
import app.home.QuadeVioReportCardUiState
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import utils.dpToPx as rPx
import kotlinx.collections.immutable.ImmutableList

/**
 * The whole card, padding included, calls onClick when tapped, and every value shown comes
 * straight from state.
 */
@Composable
fun QuadeVioReportCard(
  modifier: Modifier = Modifier,
  state: QuadeVioReportCardUiState,
  onClick: () -> Unit,
) {
  // Modifier order matters here: clip comes first so the background and the press indication stay
  // inside the 24dp corners, and padding comes last so the touch area also covers the padded
  // border.
  Column(
    modifier = modifier
      .clip(RoundedCornerShape(24.dp))
      .background(ThemeAccessor.colors.cardBackground)
      .composed {
        val indication = LocalIndication.current
        // Remembered inside composed, so each element using this modifier keeps its own
        // interaction source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
          interactionSource = interactionSource,
          indication = indication,
        ) {
          onClick()
        }
      }
      .padding(24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = state.date,
          style = ThemeAccessor.typography.headline,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
          text = state.weight,
          style = ThemeAccessor.typography.body,
        )
      }
      // Takes all leftover width, which pushes the chart and the arrow to the right edge.
      Spacer(modifier = Modifier.weight(1f))
      PieChart(
        modifier = Modifier.size(60.dp),
        segments = state.segments,
      )
      Spacer(modifier = Modifier.width(20.dp))
      Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
      )
    }
    Divider(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
      color = ThemeAccessor.colors.divider,
    )
    // Pairs segments into rows of two and recomputes only when the segments list changes. Five
    // segments give rows of 2, 2 and 1, and an empty list gives no rows.
    val chunkSegments = remember(state.segments) { state.segments.toList().chunked(2) }
    // Each row uses IntrinsicSize.Min height so that the separator's fillMaxHeight matches the
    // taller of the two legend cells.
    chunkSegments.forEachIndexed { chunkIndex: Int, segments: List<PieChartSegment> ->
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // Each cell gets equal weight, so a lone segment in the last row spans the full width.
        segments.forEachIndexed { index, segment ->
          ChartLegend(
            modifier = Modifier.weight(1f),
            segment = segment,
          )
          // A vertical separator goes only between cells, never after the last cell in a row.
          if (index != segments.lastIndex) {
            Box(
              modifier = Modifier
                .padding(horizontal = 8.dp)
                .background(ThemeAccessor.colors.divider)
                .width(1.dp)
                .fillMaxHeight(),
            )
          }
        }
      }
      // Horizontal dividers separate rows, and none follows the final row.
      if (chunkIndex != chunkSegments.lastIndex) {
        Divider(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
          color = ThemeAccessor.colors.divider,
        )
      }
    }
  }
}

/**
 * Stacks the title and percent, then a color dot beside the weight text, for one segment.
 */
@Composable
private fun ChartLegend(
  modifier: Modifier = Modifier,
  segment: PieChartSegment,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = segment.title,
      style = ThemeAccessor.typography.caption,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text = segment.percent,
      style = ThemeAccessor.typography.emphasis,
    )
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(
        modifier = Modifier
          .size(8.dp)
          .background(segment.color, shape = CircleShape),
      )
      Text(
        text = segment.weight,
        style = ThemeAccessor.typography.caption,
      )
    }
  }
}

@Composable
private fun PieChart(
  modifier: Modifier = Modifier,
  segments: ImmutableList<PieChartSegment>,
) {
  // The radius equals half the 60dp size the card passes in, and strokes are centered on the oval,
  // so half of each stroke width lies outside that circle.
  val radius = 30.dp.rPx()
  val firstStroke = 4.dp.rPx()
  val secondStroke = 8.dp.rPx()
  Canvas(
    modifier = modifier,
  ) {
    // Angles start at -90 degrees, the top of the circle.
    var currentStartAngle = -90f
    segments.forEachIndexed { index, segment ->
      val sweep = -segment.value * 360 / 100f
      val rect = Rect(
        left = (size.width / 2f) - radius,
        top = (size.height / 2f) - radius,
        right = (size.width / 2f) + radius,
        bottom = (size.height / 2f) + radius,
      )
      if (index > 0) {
        // Wider arc underneath so each following segment is outlined against the previous one.
        drawPath(
          path = Path().apply {
            addArc(
              oval = rect,
              startAngleDegrees = currentStartAngle,
              sweepAngleDegrees = sweep,
            )
          },
          color = Color.White,
          style = Stroke(
            width = secondStroke,
            cap = StrokeCap.Round,
          ),
        )
      }
      // Drawn after the white arc so the colored stroke sits on top of it. Only the first segment
      // uses butt caps; later ones get round caps that reach past their arc ends.
      drawPath(
        path = Path().apply {
          addArc(
            oval = rect,
            startAngleDegrees = currentStartAngle,
            sweepAngleDegrees = sweep,
          )
        },
        color = segment.color,
        style = Stroke(
          width = firstStroke,
          cap = if (index == 0) StrokeCap.Butt else StrokeCap.Round,
        ),
      )
      // The next segment begins where this one ended. Starting at -90 with a -90 sweep puts the
      // next start at -180.
      currentStartAngle += sweep
    }
  }
}
