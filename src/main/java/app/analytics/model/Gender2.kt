/*
 * Gender options paired with Long codes, with zero meaning UNDEFINED.
 */
package app.analytics.model

enum class Gender2(val code: Long) {
    UNDEFINED(0),
    MALE(1),
    FEMALE(2),
    NON_BINARY(3),
    PREFER_NOT_TO_SAY(4),
    ;

    companion object
}
