package fitness.ui.state

/**
 * The days of the week the weekly plan offers, in display order from Monday.
 */
enum class Weekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
}
