/*
 * Turns a MuscleLoad into a Compose ImageVector. Each load value becomes a color keyed by a region
 * id. The SVG parser reads an asset file along with those highlights, and every path of the parsed
 * groups is then copied into an ImageVector builder. All of the work runs on the default
 * dispatcher, so callers must invoke it from a coroutine.
 */
package app.muscle

import android.app.Application
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import app.coroutines.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import svg.parser.SvgVectorParser
import java.io.InputStream
import java.util.UUID

class MuscleDiagramLoader(
    private val application: Application,
    private val dispatchers: AppDispatchers,
    private val colorUtils: MuscleColorMapper,
    private val vectorParser: SvgVectorParser,
) {

    /**
     * Observable highlight list, which starts as null before any value is set.
     */
    private val loadState = MutableStateFlow<List<MuscleHighlight>?>(null)
    val state = loadState.asStateFlow()

    /**
     * Builds eleven highlights from ten load values, because the back value colors both the
     * "upper_back" and "back" ids. Each color comes from MuscleColorMapper, so a negative load
     * makes this call throw.
     */
    private fun buildHighlights(
        muscleLoad: MuscleLoad,
    ): List<MuscleHighlight> {
        return listOf(
            // The upper back is colored from the overall back load
            MuscleHighlight(
                id = "upper_back",
                color = colorUtils.colorForPercent(muscleLoad.back)
            ),
            MuscleHighlight(
                id = "biceps",
                color = colorUtils.colorForPercent(muscleLoad.biceps)
            ),
            MuscleHighlight(
                id = "triceps",
                color = colorUtils.colorForPercent(muscleLoad.triceps)
            ),
            MuscleHighlight(
                id = "shoulders",
                color = colorUtils.colorForPercent(muscleLoad.shoulders)
            ),
            MuscleHighlight(
                id = "chest",
                color = colorUtils.colorForPercent(muscleLoad.chest)
            ),
            MuscleHighlight(
                id = "back",
                color = colorUtils.colorForPercent(muscleLoad.back)
            ),
            MuscleHighlight(
                id = "core",
                color = colorUtils.colorForPercent(muscleLoad.core)
            ),
            MuscleHighlight(
                id = "glutes",
                color = colorUtils.colorForPercent(muscleLoad.glutes)
            ),
            MuscleHighlight(
                id = "hamstrings",
                color = colorUtils.colorForPercent(muscleLoad.hamstrings)
            ),
            MuscleHighlight(
                id = "quadriceps",
                color = colorUtils.colorForPercent(muscleLoad.quadriceps)
            ),
            MuscleHighlight(
                id = "lower_back",
                color = colorUtils.colorForPercent(muscleLoad.lowerBack)
            ),
        )
    }


    /**
     * Opening the asset throws an IOException if fileName is not found. The parsed Vector gives
     * both the size and the paths of the result.
     */
    suspend fun loadDiagram(
        muscleLoad: MuscleLoad,
        fileName: String,
    ): ImageVector = withContext(dispatchers.defaultDispatcher) {
        val inputStream: InputStream = application.assets.open(fileName)
        val muscleHighlights: List<MuscleHighlight> = buildHighlights(muscleLoad)

       // The use block closes the asset stream once parsing ends, even if the parser throws.
       val vectorImage: Vector = inputStream.use { stream ->
            vectorParser.parse(
                inputStream = stream,
                highlights = muscleHighlights
            )
        }

        // The viewport is set from the width and height values, so one viewport unit equals one dp
        // at the default size.
        val builder = ImageVector.Builder(
            name = "Muscle Load",
            viewportWidth = vectorImage.width.value,
            viewportHeight = vectorImage.height.value,
            defaultWidth = vectorImage.width,
            defaultHeight = vectorImage.height,
        )

        // Groups with no paths are skipped. The paths of the other groups are added straight to
        // the root, so group ids do not appear in the result.
        vectorImage.groups.filter { it.paths.isNotEmpty()  }.forEach { group ->
            group.paths.forEach { path ->
                val id = UUID.randomUUID().toString()
                // Every path gets a fresh random UUID as its name, so names differ on each call. A
                // null fill or stroke color leaves that brush unset.
                builder.addPath(
                    pathData = path.nodes,
                    pathFillType = path.fillType,
                    name = id,
                    fill = path.fill?.let { SolidColor(it) },
                    stroke = path.strokeColor?.let { SolidColor(it) },
                    strokeLineWidth = path.strokeLineWidth.value,
                    strokeLineCap = path.strokeLineCap,
                    strokeLineJoin = path.strokeLineJoin,
                    strokeLineMiter = path.strokeLineMiter,
                )
            }
        }
        // The built ImageVector becomes the result of withContext and so of loadDiagram.
        builder.build()
    }
}
