/*
 * Lists genders with their lookup strings.
 */
package app.fitness

enum class Gender(val value: String) {
  MALE("male"),
  FEMALE("female"),
  OTHER("other");

  fun normalize(): Gender {
    // OTHER collapses to MALE, while MALE and FEMALE stay unchanged.
    return if (this == OTHER) MALE else this
  }

  companion object {
    fun fromValue(id: String): Gender {
      // Unknown ids map to OTHER.
      return Gender.entries.firstOrNull { it.value == id } ?: OTHER
    }
  }
}
