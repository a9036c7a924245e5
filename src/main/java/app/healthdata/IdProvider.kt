package app.healthdata

import androidx.health.connect.client.records.ExerciseSessionRecord

// Same value for every receiver.
fun ExerciseSessionRecord.Companion.getFixedId(): Int {
    // Always returns this constant, whatever state the receiver holds.
    return 192051619
}
