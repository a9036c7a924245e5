/*
 * Describes a named decoder and its list of types, each with optional color formats and optional
 * width and height bounds.
 */
package app.player

internal data class DecoderInfo(
    val name: String,
    val types: List<Type>
){
    data class Type(
        val name: String,
        val colorFormat: List<Int>? = null,
        val widthFrom: Int? = null,
        val widthTo: Int? = null,
        val heightFrom: Int? = null,
        val heightTo: Int? = null,
    )
}
