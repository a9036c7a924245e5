package app.nps.survey

/**
 * The stages the NPS survey goes through. Each stage has a window in which the survey may show
 * (windowDays long, from Remote Config under windowKey) that opens fallbackDays after the survey
 * start (under fallbackKey). A stage's code is what the repository stores.
 */
enum class SurveyWindow(
    private val code: Int,
    private val windowKey: String,
    private val windowDays: Int,
    private val fallbackKey: String,
    private val fallbackDays: Int,
) {
    FIRST(1, "nps_survey_first_duration", 7, "nps_survey_first_waiting_period", 3),
    SECOND(2, "nps_survey_second_duration", 7, "nps_survey_second_waiting_period", 30),
    THIRD(3, "nps_survey_third_duration", 7, "nps_survey_third_waiting_period", 30);

    fun code(): Int = code

    fun windowKey(): String = windowKey

    fun windowDays(): Int = windowDays

    fun fallbackKey(): String = fallbackKey

    fun fallbackDays(): Int = fallbackDays
}
