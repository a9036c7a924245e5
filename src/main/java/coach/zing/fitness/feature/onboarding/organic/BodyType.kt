/*
 * Lists the selectable body types, pairing each stored string key with its title text, large image
 * and small icon resources, and maps a stored key back to an entry.
 */
package coach.zing.fitness.feature.onboarding.organic

import app.onboarding.DrawableRes
import app.onboarding.StringRes

enum class BodyType(
    val key: String,
    val titleRes: Int,
    val imageRes: Int,
    val iconRes: Int
) {
    SKINNY("skinny", StringRes.BODY_TYPE_SKINNY_TITLE, DrawableRes.BODY_TYPE_SKINNY_IMAGE, DrawableRes.BODY_TYPE_SKINNY_ICON),
    AVERAGE("average", StringRes.BODY_TYPE_AVERAGE_TITLE, DrawableRes.BODY_TYPE_AVERAGE_IMAGE, DrawableRes.BODY_TYPE_AVERAGE_ICON),
    MUSCULAR("muscular", StringRes.BODY_TYPE_MUSCULAR_TITLE, DrawableRes.BODY_TYPE_MUSCULAR_IMAGE, DrawableRes.BODY_TYPE_MUSCULAR_ICON),
    SLIGHTLY_EXTRA("slightly_extra", StringRes.BODY_TYPE_SLIGHTLY_EXTRA_TITLE, DrawableRes.BODY_TYPE_SLIGHTLY_EXTRA_IMAGE, DrawableRes.BODY_TYPE_SLIGHTLY_EXTRA_ICON),
    EXTRA("extra", StringRes.BODY_TYPE_EXTRA_TITLE, DrawableRes.BODY_TYPE_EXTRA_IMAGE, DrawableRes.BODY_TYPE_EXTRA_ICON);

    companion object {
        /**
         * Matches the key exactly and case-sensitively, so null, "Skinny" or any other unknown key
         * falls back to AVERAGE instead of failing.
         */
        fun fromKey(key: String?): BodyType = entries.find { it.key == key } ?: AVERAGE
    }
}
