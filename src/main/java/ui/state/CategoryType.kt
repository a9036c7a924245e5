package ui.state

/**
 * How the exercise picker narrows its list: every exercise, one muscle group, one piece of
 * equipment, or the recommended alternatives (which have no category screen of their own).
 */
enum class CategoryType {
    ALL,
    MUSCLE,
    EQUIPMENT,
    RECOMMENDED,
}
