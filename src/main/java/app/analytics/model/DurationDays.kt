/*
 * Pairs day-count options with Long codes that are neither the day counts nor in day order: DAYS_7
 * is 1, DAYS_1 is 2, DAYS_30 is 6.
 */
package app.analytics.model

enum class DurationDays(val code: Long) {
    UNDEFINED(0),
    DAYS_7(1),
    DAYS_1(2),
    DAYS_5(3),
    DAYS_10(4),
    DAYS_15(5),
    DAYS_30(6),
    DAYS_50(7),
    DAYS_75(8),
    DAYS_100(9),
    DAYS_150(10),
    DAYS_200(11),
    DAYS_300(12),
    DAYS_365(13),
    DAYS_400(14),
    DAYS_500(15),
    DAYS_600(16),
    DAYS_700(17),
    DAYS_800(18),
    DAYS_900(19),
    DAYS_1000(20);

    companion object {
    }

}
