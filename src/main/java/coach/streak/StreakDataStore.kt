/*
 * A single preferences DataStore named activity_streaks, attached to Context, that
 * StreakPreferences reads and writes.
 */
package coach.streak

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.activityStreaksDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "activity_streaks"
)
