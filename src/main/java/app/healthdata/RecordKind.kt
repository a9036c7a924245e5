package app.healthdata

/**
 * Kinds of health record the app turns into activities of its own; title is the activity's title.
 */
enum class RecordKind(val title: String) {
    /** A day's step count, stored as one activity per day. */
    STEPS("Steps"),
}
