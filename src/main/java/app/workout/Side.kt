/*
 * Side values with string codes; lookups match codes exactly.
 */
package app.workout

/**
 * Exercise side.
 */
enum class Side(val value: String) {
    L("l"),
    E("e"),
    R("r"),
    B("b"),
    ;

    companion object {
        fun Side.isLeftOrRight() = this == L || this == R

        /**
         * A null or unknown code yields null.
         */
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}
