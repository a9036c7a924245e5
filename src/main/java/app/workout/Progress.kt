package app.workout

/** Where a set or an exercise stands within the running workout. */
enum class Progress {
    INCOMPLETE,
    ACTIVE,
    PARTIALLY_COMPLETED,
    COMPLETED,
}
