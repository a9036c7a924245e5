/*
 * Music preferences with Long codes; fromCode maps 0 to 2 to their constants and anything else to
 * UNDEFINED.
 */
package app.analytics.model

enum class MusicPreference(val code: Long) {
    UNDEFINED(0),
    SPOTIFY(1),
    NO_MUSIC(2),
    ;

    companion object {
        fun fromCode(code: Long): MusicPreference = when (code) {
            0L -> UNDEFINED
            1L -> SPOTIFY
            2L -> NO_MUSIC
            else -> UNDEFINED
        }
    }
}
