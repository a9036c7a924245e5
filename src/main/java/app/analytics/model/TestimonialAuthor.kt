/*
 * Testimonial authors keyed by Long codes 1 to 4, with UNDEFINED as 0.
 */
package app.analytics.model

enum class TestimonialAuthor(val value: Long) {
    UNDEFINED(0),
    JOHN(1),
    JENNIFER(2),
    CHRIS(3),
    SARAH(4);

    companion object {
        /**
         * Any code above 4 or below 0 returns UNDEFINED, never null.
         */
        fun fromValue(value: Long): TestimonialAuthor =
            TestimonialAuthor.entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
