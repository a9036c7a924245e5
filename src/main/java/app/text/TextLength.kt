/*
 * Lists two text lengths, each keyed by a lowercase label.
 */
package app.text

enum class TextLength(val label: String) {
  SHORT("short"),
  LONG("long");

  companion object Parser {
    /**
     * A null label, or one that matches no entry, yields LONG.
     */
    fun fromLabel(s: String?): TextLength = entries.firstOrNull { it.label == s } ?: LONG
  }
}
