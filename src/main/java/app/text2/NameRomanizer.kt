package app.text2

import app.workout.WorkoutData
import g1.E_2
import n1.d_2

fun WorkoutData.romanize(): String {
    // Each space-separated word is handled on its own, then rejoined with single spaces.
    return presetName.split(" ")
        .joinToString(separator = " ") { E_2.a(it, d_2.b.a()) }
}
