/*
 * Capitalizes each space-separated word of presetName using the current locale.
 */
package app.text2

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import app.workout.WorkoutData

fun WorkoutData.romanize(): String {
    return presetName.split(" ")
        .joinToString(separator = " ") { it.capitalize(Locale.current) }
}
