/*
 * Binds a BooleanPreference to the new-exercises DataStore and its banner key, under the name
 * new_exercises_banner.
 */
package newexercises.banner

import android.content.Context
import app.prefs.BooleanPreference

class NewExercisesBannerFeature(
  context: Context,
) : BooleanPreference(
  context.newExercisesDataStore,
  bannerKey,
) {
  override val name: String = "new_exercises_banner"

  companion object
}
