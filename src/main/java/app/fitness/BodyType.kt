/*
 * Lists body types, each tied to the string used to look it up.
 */
package app.fitness

enum class BodyType(val value: String) {
  SKINNY("skinny"),
  REGULAR("regular"),
  MUSCULAR("muscular"),
  SLIGHTLY_EXTRA("slightly_extra"),
  EXTRA("extra");

  companion object {
    fun fromValue(id: String?): BodyType {
      // Null or unmatched ids fall back to REGULAR.
      return BodyType.entries.firstOrNull { it.value == id } ?: REGULAR
    }
  }
}
