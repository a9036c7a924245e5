/*
 * Yes or no answers as Long codes, with zero meaning UNDEFINED.
 */
package app.analytics.model

enum class YesNoAnswer(val code: Long) {
    UNDEFINED(0),
    YES(1),
    NO(2),
    ;

    companion object
}
