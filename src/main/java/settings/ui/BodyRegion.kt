/*
 * Pairs each body region with a male and a female drawable id, and returns the one that matches a
 * given gender.
 */
package settings.ui

import app.fitness.Gender
import app.res.DrawableIds

enum class BodyRegion(
    private val maleValue: Int,
    private val femaleValue: Int,
) {
    BACK(DrawableIds.backMale, DrawableIds.backFemale),
    KNEE(DrawableIds.kneeMale, DrawableIds.kneeFemale),
    SHOULDERS(DrawableIds.shouldersMale, DrawableIds.shouldersFemale),
    NONE(DrawableIds.noneMale, DrawableIds.noneFemale),
    ;

    /**
     * Only FEMALE gets the female drawable, so MALE and OTHER both get the male one.
     */
    fun valueFor(gender: Gender): Int = if (gender == Gender.FEMALE) {
        femaleValue
    } else {
        maleValue
    }
}
