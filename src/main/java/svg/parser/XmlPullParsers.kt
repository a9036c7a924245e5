package svg.parser

import androidx.compose.ui.graphics.Color
import org.xmlpull.v1.XmlPullParser

/** Moves the parser to the first start tag (the document's root element). */
internal fun skipToStart(parser: XmlPullParser) {
    while (parser.eventType != XmlPullParser.START_TAG && parser.eventType != XmlPullParser.END_DOCUMENT) {
        parser.next()
    }
}

/** The attribute [name] of the current tag as a number, without a unit such as "px"; null when absent or not a number. */
internal fun attributeFloat(parser: XmlPullParser, name: String): Float? =
    parser.getAttributeValue(null, name)
        ?.trim()
        ?.trimEnd { !it.isDigit() && it != '.' }
        ?.toFloatOrNull()

/** True once the parser has read the whole document. */
internal fun isEnd(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_DOCUMENT

/** An SVG colour: "#RGB", "#RRGGBB" or "#AARRGGBB"; anything else gives black. */
internal fun parseColor(value: String): Color {
    val hex = value.trim().removePrefix("#")
    val argb = when (hex.length) {
        3 -> "FF" + hex.map { "$it$it" }.joinToString("")
        6 -> "FF$hex"
        8 -> hex
        else -> return Color.Black
    }
    return argb.toLongOrNull(16)?.let { Color(it) } ?: Color.Black
}
