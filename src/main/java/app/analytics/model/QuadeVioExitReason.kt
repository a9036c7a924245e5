package app.analytics.model

/** The answer a survey result reports: why the body scan was left, or how hard an exercise felt. */
enum class QuadeVioExitReason(
    val value: Long
) {
    UNDEFINED(0),
    NO_TIME(1),
    NO_PHOTOS(2),
    ACCURACY(3),
    PRIVACY(4),
    OTHER_DEVICE(5),
    CANT_CHANGE_INFO(6),
    PHOTOS_NOT_ACCEPTED(7),
    OTHER(8),
    EFFORTLESS(9),
    EASY(10),
    JUST_RIGHT(11),
    HARD(12),
    KILLER(13);
}
