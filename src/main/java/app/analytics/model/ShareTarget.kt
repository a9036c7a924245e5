/*
 * Pairs each share destination with a Long code from 0 to 6, UNDEFINED being 0.
 */
package app.analytics.model

enum class ShareTarget(
    val code: Long
) {
    UNDEFINED(0L),
    INSTAGRAM(1L),
    WHATSAPP(2L),
    MESSANGER(3L),
    IMESSAGE(4L),
    LINK(5L),
    SAVE_TO_CAMERA_ROLL(6L);

    companion object
}
