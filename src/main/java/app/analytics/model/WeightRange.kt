/*
 * Weight brackets mapped to Long codes 1 to 14, with UNDEFINED as 0. The bracket bounds appear
 * only in the entry names.
 */
package app.analytics.model

enum class WeightRange(val value: Long) {
    UNDEFINED(0),
    WEIGHT_0_34(1),
    WEIGHT_35_45(2),
    WEIGHT_45_54(3),
    WEIGHT_55_64(4),
    WEIGHT_65_74(5),
    WEIGHT_75_84(6),
    WEIGHT_85_94(7),
    WEIGHT_95_104(8),
    WEIGHT_105_114(9),
    WEIGHT_115_124(10),
    WEIGHT_125_134(11),
    WEIGHT_135_144(12),
    WEIGHT_145_154(13),
    /**
     * The open-ended top bracket takes the last code, 14.
     */
    WEIGHT_155_PLUS(14);

    companion object
}
