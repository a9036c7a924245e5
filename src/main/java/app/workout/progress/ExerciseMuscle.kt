/*
 * Ties each muscle shown in progress screens to a string key, three resource ids and a MuscleGroup
 * value. toWorkoutMuscle maps an entry to MuscleGroup and fromWorkoutMuscle maps it back, so
 * converting any entry there and back returns the same entry. fromKey restores an entry from its
 * stored key, and the companion also sorts the entries into upper and lower body lists.
 */
package app.workout.progress

import app.workout.MuscleGroup
import workout.ui2.IconRes
import workout.ui2.StringKeys

/**
 * key must stay unique, because fromKey returns the first match. titleRes and imageRes are read
 * from IconRes, while musclesImageRes is read from StringKeys.
 */
enum class ExerciseMuscle(
    val key: String,
    val titleRes: Int,
    val imageRes: Int,
    val musclesImageRes: Int,
) {

    SHOULDERS(
        key = "shoulders",
        titleRes = IconRes.shouldersTitle,
        imageRes = IconRes.shouldersImage,
        musclesImageRes = StringKeys.shouldersMuscles
    ),
    BICEPS(
        key = "biceps",
        titleRes = IconRes.bicepsTitle,
        imageRes = IconRes.bicepsImage,
        musclesImageRes = StringKeys.bicepsMuscles
    ),
    TRICEPS(
        key = "triceps",
        titleRes = IconRes.tricepsTitle,
        imageRes = IconRes.tricepsImage,
        musclesImageRes = StringKeys.tricepsMuscles
    ),
    BACK(
        key = "back",
        titleRes = IconRes.backTitle,
        imageRes = IconRes.backImage,
        musclesImageRes = StringKeys.backMuscles
    ),
    CHEST(
        key = "chest",
        titleRes = IconRes.chestTitle,
        imageRes = IconRes.chestImage,
        musclesImageRes = StringKeys.chestMuscles
    ),
    ABS(
        key = "abs",
        titleRes = IconRes.absTitle,
        imageRes = IconRes.absImage,
        musclesImageRes = StringKeys.absMuscles
    ),

    LOWER_BACK(
        key = "lower_back",
        titleRes = IconRes.lowerBackTitle,
        imageRes = IconRes.lowerBackImage,
        musclesImageRes = StringKeys.lowerBackMuscles
    ),
    GLUTES(
        key = "glutes",
        titleRes = IconRes.glutesTitle,
        imageRes = IconRes.glutesImage,
        musclesImageRes = StringKeys.glutesMuscles
    ),
    QUADRICEPS(
        key = "quadriceps",
        titleRes = IconRes.quadricepsTitle,
        imageRes = IconRes.quadricepsImage,
        musclesImageRes = StringKeys.quadricepsMuscles
    ),
    HAMSTRINGS(
        key = "hamstrings",
        titleRes = IconRes.hamstringsTitle,
        imageRes = IconRes.hamstringsImage,
        musclesImageRes = StringKeys.hamstringsMuscles
    );

    /**
     * The when has no else branch, so a new entry will not compile until it gets a MuscleGroup
     * here. ABS is the one entry whose target has a different name: it maps to CORE.
     */
    fun toWorkoutMuscle(): MuscleGroup {
        return when (this) {
            ABS -> MuscleGroup.CORE
            SHOULDERS -> MuscleGroup.SHOULDERS
            BICEPS -> MuscleGroup.BICEPS
            TRICEPS -> MuscleGroup.TRICEPS
            BACK -> MuscleGroup.BACK
            CHEST -> MuscleGroup.CHEST
            LOWER_BACK -> MuscleGroup.LOWER_BACK
            GLUTES -> MuscleGroup.GLUTES
            QUADRICEPS -> MuscleGroup.QUADRICEPS
            HAMSTRINGS -> MuscleGroup.HAMSTRINGS
        }
    }

    companion object {

        /**
         * Lists the entries in declaration order, from SHOULDERS to HAMSTRINGS.
         */
        val all = entries

        /**
         * upperBody and lowerBody split the ten entries with no overlap. ABS is one of the six
         * here, and LOWER_BACK is one of the four below.
         */
        val upperBody = listOf(
            SHOULDERS,
            BICEPS,
            TRICEPS,
            BACK,
            CHEST,
            ABS
        )

        val lowerBody = listOf(
            LOWER_BACK,
            GLUTES,
            QUADRICEPS,
            HAMSTRINGS
        )

        /**
         * Matches the key exactly and case-sensitively. "lower_back" gives LOWER_BACK, while
         * "Lower_Back" or an unknown string gives null.
         */
        fun fromKey(value: String): ExerciseMuscle? {
            return entries.firstOrNull { it.key == value }
        }

        fun fromWorkoutMuscle(workoutMuscles: MuscleGroup): ExerciseMuscle? {
            return when (workoutMuscles) {
                MuscleGroup.SHOULDERS -> SHOULDERS
                MuscleGroup.CHEST -> CHEST
                MuscleGroup.BACK -> BACK
                MuscleGroup.BICEPS -> BICEPS
                MuscleGroup.TRICEPS -> TRICEPS
                MuscleGroup.CORE -> ABS
                MuscleGroup.LOWER_BACK -> LOWER_BACK
                MuscleGroup.GLUTES -> GLUTES
                MuscleGroup.HAMSTRINGS -> HAMSTRINGS
                MuscleGroup.QUADRICEPS -> QUADRICEPS
                // FULL_BODY has no entry of its own, so callers must handle the null returned
                // here.
                MuscleGroup.FULL_BODY -> null
            }
        }
    }
}
