/*
 * Turns an exercise state into a list of coach notes, each pairing a workout-state trigger with a
 * sound. mapToItems picks a builder by the state's type and then appends a state-changed swipe
 * note. For home exercises it adds start, finish, intro, exercise-name and 3-2-1 countdown notes,
 * plus tips and tick cues that differ for timed and repetition exercises. Sounds come from the
 * injected library, whose gender setGender changes.
 */
package app.coach

import androidx.media3.common.MediaItem
import app.coach2.CoachNote
import app.coach2.CoachSoundLibrary
import app.coach2.CoachPriority
import app.coach2.WorkoutState
import app.fitness.Gender
import app.home.exercise.HomeExerciseState
import app.workout.SetPart
import app.workout8.ExerciseState
import workout.replaceCoachPlaceholders

class CoachNotesMapper(
    private val coachNotesPack: CoachSoundLibrary
) {

    /**
     * The intro note is keyed to GetReady(8) and the exercise-name note to GetReady(5); the name
     * note is added only when the name template is present.
     */
    private fun HomeExerciseState.buildStateItems(): List<CoachNote> = buildList {
        val description = exercise.coachNotes.exerciseNameTemplate?.replaceCoachPlaceholders(gender)
        add(
            CoachNote(
                WorkoutState.Started,
                coachNotesPack.countdownStartSound(),
            )
        )
        add(
            CoachNote(
                WorkoutState.Finished,
                coachNotesPack.countdownFinishSound(),
            )
        )
        add(
            CoachNote(
                WorkoutState.GetReady(8),
                coachNotesPack.introSound(welcomeType),
            )
        )
        description?.let {
            add(CoachNote(WorkoutState.GetReady(5), MediaItem.fromUri(it)))
        }
        when {
            // Time is checked first, so an exercise with both time and repeats gets only the timed
            // notes, and one with neither gets neither.
            exercise.hasTime() -> addMultiItems(this)
            exercise.hasRepeats() -> addSingleItems(this)
        }
        listOf(3, 2, 1).forEach { currentSecond ->
            add(
                CoachNote(
                    WorkoutState.GetReady(currentSecond),
                    coachNotesPack.countdownSound(currentSecond),
                )
            )
        }
    }

    private fun HomeExerciseState.addSingleItems(items: MutableList<CoachNote>) {
        // Throws IllegalArgumentException if repeats is null.
        val count = requireNotNull(exercise.repeats)
        coachNotesPack.repSound(count)?.let { actionSound ->
            items += CoachNote(WorkoutState.GetReady(0), actionSound)
        }
        // A duration of zero adds the main tip and a positive duration adds a random extra tip,
        // while a negative duration adds neither.
        if (duration == 0) {
            this.addCountItem(items)
        }
        if (duration > 0) {
            addUriItem(items)
        }
    }

    private fun HomeExerciseState.addMultiItems(items: MutableList<CoachNote>) {
        coachNotesPack.timeSound(requireNotNull(exercise.time))?.let { timeSound ->
            items += CoachNote(WorkoutState.GetReady(0), timeSound)
        }
        this.addCountItem(items)
        // Longer than 20 seconds also gets an extra tip: 30 seconds qualifies, 20 does not.
        if (requireNotNull(exercise.time) > 20) {
            this.addUriItem(items)
        }
        // 10 or 5 is picked at random on each build, so two calls for the same state can give
        // different lists.
        listOf(10, 5).random().also { currentTime ->
            coachNotesPack.timeLeftSound(currentTime)?.let { currentTimeSound ->
                items += CoachNote(
                    WorkoutState.WorkoutTick(currentTime),
                    currentTimeSound,
                    CoachPriority.SMALL
                )
            }
        }
        listOf(3, 2, 1).forEach { currentSecond ->
            items += CoachNote(
                WorkoutState.WorkoutTick(currentSecond), coachNotesPack.countdownSound(currentSecond)
            )
        }
    }

    private fun HomeExerciseState.addCountItem(items: MutableList<CoachNote>) {
        exercise.coachNotes.mainTipTemplate?.replaceCoachPlaceholders(gender)?.let { filePath ->
            val adjustedSeconds = (exercise.time ?: return) - 3
            items += CoachNote(WorkoutState.WorkoutTick(adjustedSeconds), MediaItem.fromUri(filePath))
        }
    }

    private fun HomeExerciseState.addUriItem(items: MutableList<CoachNote>) {
        // An empty tip list makes randomOrNull return null, so no note is added.
        exercise.coachNotes.addTipsTemplate.randomOrNull()?.replaceCoachPlaceholders(gender)?.let { filePath ->
            items += CoachNote(WorkoutState.WorkoutTick(10), MediaItem.fromUri(filePath))
        }
    }

    private fun ExerciseState.FinishState.buildErrorItems(): List<CoachNote> = buildList {
        MediaItem.fromUri(audio).also { filePath ->
            add(CoachNote(WorkoutState.Started, filePath))
        }
    }

    private fun ExerciseState.RestState.buildHeaderItems(): List<CoachNote> = buildList {
        // restSound can return null, in which case the list is empty.
        coachNotesPack.restSound(time)?.let {
            add(CoachNote(WorkoutState.RestStarted, it))
        }
    }

    private fun ExerciseState.SetCompleteState.buildCoolDownItems(): List<CoachNote> = buildList {
        // Any other next part gives an empty list.
        if (nextPlan.type == SetPart.COOL_DOWN) {
            add(CoachNote(WorkoutState.Started, coachNotesPack.randomCooldownSound()))
        }
    }

    fun mapToItems(state: ExerciseState): List<CoachNote> {
        val items = when (state) {
            is ExerciseState.InitialState -> { emptyList() }
            is HomeExerciseState -> {
                state.buildStateItems()
            }
            is ExerciseState.RestState -> {
                state.buildHeaderItems()
            }
            is ExerciseState.FinishState -> {
                state.buildErrorItems()
            }
            is ExerciseState.SetCompleteState -> {
                state.buildCoolDownItems()
            }
            else -> emptyList()
        }

        // The swipe note is appended for every state, including InitialState and unmatched ones,
        // so the result always has at least one note.
        return items + CoachNote(
            WorkoutState.StateChanged,
            coachNotesPack.swipeSound()
        )
    }

    /**
     * Only the sound library's gender changes. Placeholder templates use each HomeExerciseState's
     * own gender.
     */
    fun setGender(gender: Gender) {
        coachNotesPack.setGender(gender)
    }
}
