/*
 * Refreshing pops the current screen and then enables the new-exercises banner feature, in that
 * order.
 */
package app.dispatch

import app.navigation.Navigator
import newexercises.banner.NewExercisesBannerFeature
import newexercises.banner.Refresher

class NewExercisesBannerController(
    private val navigator: Navigator,
    private val newExercisesBannerVisibility: NewExercisesBannerFeature
) : Refresher {

    override suspend fun refresh() {
        navigator.goBack()
        newExercisesBannerVisibility.enable()
    }
}
