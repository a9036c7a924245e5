/*
 * Keeps one in-progress workout in a Preferences DataStore obtained from
 * getWorkoutProgressDataStore(context), with one key per field and the pause and set-duration
 * lists flattened into sets of comma-joined strings. saveWorkout writes the whole record in one
 * edit, or wipes every key when given null. The narrower setters each change one or two keys in
 * their own edit, so they refine a record after a full save. Reads take the first snapshot of the
 * store's data flow, and getWorkout yields null until all five required keys exist.
 */
package app.workout.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.workout.SetDuration
import app.workout.WorkoutConfig
import app.workout.WorkoutConfig.SetState
import app.workout.WorkoutPause
import app.workout.WorkoutStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WorkoutStore(private val context: Context) {
    /**
     * Each pause becomes "start,end", and a null end is written as the text null, which
     * parsePauses turns back into null through toLongOrNull. Because the result is a set, two
     * pauses with the same start and end collapse into one entry.
     */
    private fun encodePauses(pauses: List<WorkoutPause>): Set<String> {
        return pauses.map { "${it.startTime},${it.endTime}" }.toSet()
    }

    /**
     * Each entry is "setId,start,end", for example set "a" started at 100 and still open gives
     * "a,100,null".
     */
    private fun encodeSetDurations(setDurations: List<SetDuration>): Set<String> {
        return setDurations.map { "${it.setId},${it.start},${it.end}" }.toSet()
    }

    /**
     * Start time, client id, workout id, disabled sets and manually skipped sets are required, and
     * a missing one returns null instead of a partial config. Every other field falls back to a
     * default or stays null.
     */
    private fun buildWorkout(prefs: Preferences): WorkoutConfig? {
        val startTime = prefs[workoutStartTimeKey] ?: return null
        val clientWorkoutId = prefs[workoutClientIdKey] ?: return null
        val workoutId = prefs[workoutIdKey] ?: return null
        val disabledSets = prefs[disabledSetsKey] ?: return null
        val manuallySkippedSets = prefs[manuallySkippedSetsKey] ?: return null
        // A record saved without a state id resumes at "initial".
        val currentWorkoutStateId = prefs[currentWorkoutStateIdKey] ?: "initial"
        val currentSetId = prefs[currentSetIdKey]
        val currentSetState = prefs[currentSetStateKey]
        val currentExercisePrimaryId = prefs[currentExerciseIdKey]
        val currentExerciseRound = prefs[currentExerciseRoundKey]
        // An end time of 0 stands for a workout that has no stored end.
        val endTime = prefs[workoutEndTimeKey] ?: 0L
        // Status is stored as its value string, and a missing key is read as CREATED.
        val status = WorkoutStatus.fromValue(prefs[currentWorkoutStatusKey] ?: WorkoutStatus.CREATED.value)
        val isCustom = prefs[isCustomKey] ?: false
        val pauses = parsePauses(prefs)
        val setDurations = parseSetDurations(prefs)

        return WorkoutConfig(
            workoutId = workoutId, 
            startTime = startTime, 
            endTime = endTime, 
            status = status,
            isCustom = isCustom,
            currentWorkoutStateId = currentWorkoutStateId,
            currentSetId = currentSetId,
            currentSetState = SetState.fromName(currentSetState),
            currentExercisePrimaryId = currentExercisePrimaryId,
            currentExerciseRound = currentExerciseRound,
            clientWorkoutId = clientWorkoutId,
            disabledSets = disabledSets,
            manuallySkippedSets = manuallySkippedSets,
            pauses = pauses,
            setDurations = setDurations
        )
    }

    /**
     * A missing key gives an empty list. An entry like "1000,null" becomes a pause from 1000 with
     * no end, but a start that isn't a number makes toLong throw.
     */
    private fun parsePauses(prefs: Preferences): List<WorkoutPause> {
        val rawPauses = prefs[workoutPausesKey] ?: return emptyList()
        return rawPauses.map {
            val parts = it.split(",")
            WorkoutPause(parts[0].toLong(), parts.getOrNull(1)?.toLongOrNull())
        }
    }

    /**
     * An entry like "warmup,100,250" becomes set warmup from 100 to 250. An entry with fewer than
     * two commas makes parts[1] throw, while a missing or non-numeric end becomes null.
     */
    private fun parseSetDurations(prefs: Preferences): List<SetDuration> {
        val rawSetDurations = prefs[workoutSetDurationsKey] ?: return emptyList()
        return rawSetDurations.map {
            val parts = it.split(",")
            SetDuration(parts[0], parts[1].toLong(), parts.getOrNull(2)?.toLongOrNull())
        }
    }

    /**
     * Reads one snapshot and does not keep listening.
     */
    suspend fun getSetDurations(): List<SetDuration> {
        return getWorkoutProgressDataStore(context).data.map { prefs ->
            parseSetDurations(prefs)
        }.first()
    }

    suspend fun setEndTime(endTime: Long) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[workoutEndTimeKey] = endTime
        }
    }

    suspend fun setStatus(status: WorkoutStatus) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[currentWorkoutStatusKey] = status.value
        }
    }

    /**
     * Both keys change inside one edit, so a reader never sees a new exercise id paired with an
     * old round.
     */
    suspend fun setCurrentExercise(id: String?, round: Int?) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            // Need to deal with the null values to actually delete the keys.
            if (id == null) {
                prefs.remove(currentExerciseIdKey)
            } else {
                prefs[currentExerciseIdKey] = id
            }
            if (round == null) {
                prefs.remove(currentExerciseRoundKey)
            } else {
                prefs[currentExerciseRoundKey] = round
            }
        }
    }

    /**
     * Unlike saveWorkout, this setter cannot clear the current set, because id is not nullable.
     */
    suspend fun setCurrentSet(id: String) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[currentSetIdKey] = id
        }
    }

    suspend fun setSetState(state: SetState) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[currentSetStateKey] = state.name
        }
    }

    suspend fun setWorkoutStateId(id: String) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[currentWorkoutStateIdKey] = id
        }
    }

    suspend fun saveWorkout(workout: WorkoutConfig?) {
        // Null removes every key in the store, including keys this class does not declare, which
        // leaves getWorkout returning null.
        if (workout == null) {
            getWorkoutProgressDataStore(context).edit { prefs ->
                prefs.asMap().keys.forEach { key ->
                    prefs.remove(key)
                }
            }
            // Returning here stops the full-save edit below from running on a null workout.
            return
        }
        // All fields are written in one edit. Each nullable current-position field is removed when
        // null, so a value left by an earlier workout cannot survive into this one.
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[workoutStartTimeKey] = workout.startTime
            prefs[workoutClientIdKey] = workout.clientWorkoutId
            prefs[workoutIdKey] = workout.workoutId
            prefs[disabledSetsKey] = workout.disabledSets
            prefs[manuallySkippedSetsKey] = workout.manuallySkippedSets
            prefs[currentWorkoutStateIdKey] = workout.currentWorkoutStateId
            prefs[workoutEndTimeKey] = workout.endTime
            prefs[currentWorkoutStatusKey] =  workout.status.value
            prefs[isCustomKey] = workout.isCustom
            prefs[workoutPausesKey] = encodePauses(workout.pauses)
            prefs[workoutSetDurationsKey] = encodeSetDurations(workout.setDurations)
            if (workout.currentSetId == null) prefs.remove(currentSetIdKey) else prefs[currentSetIdKey] = workout.currentSetId!!
            if (workout.currentSetState == null) prefs.remove(currentSetStateKey) else prefs[currentSetStateKey] = workout.currentSetState!!.name
            if (workout.currentExercisePrimaryId == null) prefs.remove(currentExerciseIdKey) else prefs[currentExerciseIdKey] = workout.currentExercisePrimaryId!!
            if (workout.currentExerciseRound == null) prefs.remove(currentExerciseRoundKey) else prefs[currentExerciseRoundKey] = workout.currentExerciseRound!!
        }
    }

    /**
     * Replaces the whole stored set rather than appending, so callers pass the complete pause
     * list.
     */
    suspend fun savePauses(pauses: List<WorkoutPause>) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[workoutPausesKey] = encodePauses(pauses)
        }
    }

    suspend fun saveSetDurations(setDurations: List<SetDuration>) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            prefs[workoutSetDurationsKey] = encodeSetDurations(setDurations)
        }
    }

    /**
     * The read and the write happen inside one edit, so two additions cannot overwrite each other,
     * and adding an id already present changes nothing. When the key is missing the set starts
     * empty, and this creates one of the keys that buildWorkout requires.
     */
    suspend fun addManuallySkippedSet(setId: String) {
        getWorkoutProgressDataStore(context).edit { prefs ->
            val current = prefs[manuallySkippedSetsKey]?.toMutableSet() ?: mutableSetOf()
            current.add(setId)
            prefs[manuallySkippedSetsKey] = current
        }
    }

    /**
     * Despite the name, this reads the current set id once and returns; it does not observe later
     * changes.
     */
    suspend fun observeCurrentSetId(): String? {
        return getWorkoutProgressDataStore(context).data.map { prefs ->
            prefs[currentSetIdKey]
        }.first()
    }

    /**
     * Null here means either nothing was saved or one of the required keys is absent.
     */
    suspend fun getWorkout(): WorkoutConfig? {
        return getWorkoutProgressDataStore(context).data.map { prefs ->
            buildWorkout(prefs)
        }.first()
    }

    suspend fun getPauses(): List<WorkoutPause> {
        return getWorkoutProgressDataStore(context).data.map { prefs ->
            parsePauses(prefs)
        }.first()
    }
    /**
     * The string names are what the store holds on disk. Renaming one leaves earlier data under
     * the old name, where reads no longer find it.
     */
    companion object {
        val workoutStartTimeKey = longPreferencesKey("workout_start_time")
        val workoutEndTimeKey = longPreferencesKey("workout_end_time")
        val workoutClientIdKey = stringPreferencesKey("workout_client_id")
        val workoutIdKey = stringPreferencesKey("workout_id")
        val disabledSetsKey = stringSetPreferencesKey("workout_disabled_sets")
        val manuallySkippedSetsKey = stringSetPreferencesKey("workout_manually_skipped_sets")
        val currentWorkoutStateIdKey = stringPreferencesKey("current_workout_state_id")
        val currentSetIdKey = stringPreferencesKey("current_set_id")
        val currentSetStateKey = stringPreferencesKey("current_set_state")
        val currentExerciseIdKey = stringPreferencesKey("current_exercise_id")
        /**
         * Stored as an int, matching the nullable Int passed to setCurrentExercise.
         */
        val currentExerciseRoundKey = intPreferencesKey("current_exercise_round")
        val currentWorkoutStatusKey = stringPreferencesKey("current_workout_status")
        val isCustomKey = booleanPreferencesKey("is_custom")
        /**
         * Both list keys hold the comma-joined encodings above, not structured values.
         */
        val workoutPausesKey = stringSetPreferencesKey("workout_pauses")
        val workoutSetDurationsKey = stringSetPreferencesKey("workout_set_durations")
    }
}
