package app.measurement

/**
 * The app's two coaches. MainViewModel picks Erika for a female profile and Jan otherwise; the
 * avatar and the {coach_name} placeholder in workout texts follow that choice.
 */
enum class Coach(val displayName: String) {
    JAN("Jan"),
    ERIKA("Erika"),
}
