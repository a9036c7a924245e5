/*
 * Assessment kinds mapped to Long codes, with UNDEFINED holding code 0.
 */
package app.analytics.model

enum class AssessmentType(val value: Long) {
    UNDEFINED(0),
    FITNESS_TEST(1);

    companion object
}
