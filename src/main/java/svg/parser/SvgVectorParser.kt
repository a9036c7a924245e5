/*
 * Builds a Compose-style Vector from an SVG stream by walking it with an XML pull parser: each <g>
 * becomes a VectorGroup and each later <path> becomes a VectorPath in that group. Highlights are
 * matched to groups by id and set the fill of the paths in that group, while unmatched groups get
 * one fixed light fill. Only start tags are acted on, so a path joins whichever group was opened
 * most recently.
 */
package svg.parser

import app.muscle.MuscleHighlight
import app.muscle.VectorGroup
import app.muscle.Vector
import app.muscle.VectorPath
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

class SvgVectorParser {
    fun parse(
        inputStream: InputStream,
        highlights: List<MuscleHighlight>,
    ): Vector {
        // A fresh pull parser is made per call, and a null encoding lets it detect the encoding
        // from the XML declaration.
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(inputStream, null)

        skipToStart(parser)

        val pathParser = PathParser()

        // Missing size attributes become 0f, and the same numbers serve as the viewport size
        // below, so path coordinates map one to one onto the drawing size.
        val width = attributeFloat(parser, "width") ?: 0f
        val height = attributeFloat(parser, "height") ?: 0f

        // Steps past the root start tag whose attributes were just read, before the loop inspects
        // events.
        parser.next()
        val result = mutableListOf<VectorGroup>()
        var currentFillColor: Color? = null
        var current: VectorGroup? = null

        while (!isEnd(parser)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "g" -> {
                            current = VectorGroup(
                                id = parser.getAttributeValue(null, "id"),
                            )

                            // The first highlight with this group's id wins. With none,
                            // currentFillColor resets to null, so an earlier group's colour does
                            // not carry into this one.
                            currentFillColor = highlights
                                .firstOrNull { it.id == current?.id }
                                ?.let { highlight ->
                                    Color(highlight.color.toArgb())
                                }

                            result.add(current)
                        }

                        "path" -> {

                            // Every path needs a d attribute, because a missing one reaches data!!
                            // below and throws.
                            val data = parser.getAttributeValue(null, "d")
                            val fillType = PathFillType.NonZero
                            val cap = StrokeCap.Round
                            val strokeWidth =
                                attributeFloat(parser, "stroke-width") ?: 0f
                            val join = StrokeJoin.Round
                            val miter =
                                attributeFloat(parser, "stroke-miterlimit")
                                    ?: 4f

                            val color =
                                parser.getAttributeValue(null, "stroke")

                            val strokeColor = if (color != null) {
                                parseColor(color)
                            } else null


                            val path =
                                VectorPath(
                                    fill = currentFillColor ?: Color(0xFFEEF5FF),
                                    strokeColor = strokeColor,
                                    fillAlpha = 1f,
                                    strokeAlpha = 1f,
                                    strokeLineWidth = strokeWidth.dp,
                                    strokeLineCap = cap,
                                    strokeLineJoin = join,
                                    strokeLineMiter = miter,
                                    fillType = fillType,
                                    nodes = pathParser.parsePathString(data!!).toNodes().toList(),
                                )
                            // Paths that appear before any <g> are dropped, since current is still
                            // null then.
                            current?.paths?.add(path)

                        }
                    }
                }
            }

            parser.next()
        }

        return Vector(
            width = width.dp,
            height = height.dp,
            viewportWidth = width.dp,
            viewportHeight = height.dp,
            groups = result
        )
    }
}
