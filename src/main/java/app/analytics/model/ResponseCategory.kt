package app.analytics.model

/**
 * The NPS band reported with a completed survey. Code 0 is UNDEFINED, as in the other enums of
 * this package.
 */
enum class ResponseCategory(val code: Long) {
    UNDEFINED(0),
    DETRACTOR(1),
    PASSIVE(2),
    PROMOTER(3);

    /** The value the survey response message carries. */
    fun toProto(): Long = code
}
