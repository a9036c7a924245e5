/*
 * Lists the profile settings, each with a position index, a title string resource and a required
 * flag that is false for every entry.
 */
package settings.ui

import androidx.annotation.StringRes
import app.res.StringIds

enum class SettingField(
    val index: Int,
    @param:StringRes val titleResId: Int,
    val required: Boolean,
) {
    NAME(index = 0, titleResId = StringIds.nameTitle, required = false),
    GENDER(index = 1, titleResId = StringIds.genderTitle, required = false),
    AGE(index = 2, titleResId = StringIds.ageTitle, required = false),
    HEIGHT(index = 3, titleResId = StringIds.heightTitle, required = false),
    WEIGHT(index = 4, titleResId = StringIds.weightTitle, required = false),
    UNITS(index = 5, titleResId = StringIds.unitsTitle, required = false),
    ;

    companion object {
        /**
         * Returns the entry with a matching index; an index outside 0..5 has no match, so first
         * throws NoSuchElementException.
         */
        fun fromIndex(index: Int): SettingField = entries.first { it.index == index }
    }
}
