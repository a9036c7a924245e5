// Stand-in for the app's backend, for running and testing here: the exercise templates the
// stand-in server holds as data. Each entry has the fields of the app's ExerciseTemplateDto
// (written out by toWire under its JSON names); met and secondaryMuscles are kept by the server
// only, for its load and energy estimates.
package stubs.server

/** Low, medium and high values for one fitness level. */
internal class LevelValues(val low: Int, val medium: Int, val high: Int) {
    fun at(intensity: String) = when (intensity) { "low" -> low; "high" -> high; else -> medium }
    fun toWire() = mapOf("low" to low, "medium" to medium, "high" to high)
    fun times(factor: Int) = LevelValues(low * factor, medium * factor, high * factor)
}

internal class ByLevel(val beginner: LevelValues?, val intermediate: LevelValues?, val advanced: LevelValues?) {
    /** The user's level, else the nearest level that has values, as the app's TemplateMapper picks. */
    fun forLevel(level: String): LevelValues? = when (level) {
        "advanced" -> advanced ?: intermediate ?: beginner
        "intermediate" -> intermediate ?: advanced ?: beginner
        else -> beginner ?: intermediate ?: advanced
    }

    fun times(factor: Int) = ByLevel(beginner?.times(factor), intermediate?.times(factor), advanced?.times(factor))

    fun toWire() = mapOf(
        "beginner" to beginner?.toWire(),
        "intermediate" to intermediate?.toWire(),
        "advanced" to advanced?.toWire(),
    )
}

internal class Template(
    val uuid: String,
    val title: String,
    /** "l" or "r" for one side; "e" for an exercise of both sides at once (the app's replace offers it for one of its kind). */
    val side: String? = "e",
    val coachNotes: String,
    val equipment: List<String> = emptyList(),
    val additionalEquipment: List<String> = emptyList(),
    val primaryMuscle: String,
    val secondaryMuscles: List<String> = emptyList(),
    val primarySkill: String,
    val bodyArea: String?,
    val environments: List<String> = listOf("home", "gym"),
    val levels: List<String> = listOf("beginner", "intermediate", "advanced"),
    val warmup: Boolean = false,
    val cooldown: Boolean = false,
    val oppositeSide: String? = null,
    val healthRestrictions: List<String> = emptyList(),
    val oneRepMax: Double? = null,
    val calisthenics: Boolean? = null,
    val reps: ByLevel = NONE,
    /**
     * A rep exercise that can be done at home has a time too, its reps at [SECONDS_PER_REP] (as a
     * home workout times it): the app offers only timed exercises for a home workout.
     */
    val duration: ByLevel = if ("home" in environments) reps.times(SECONDS_PER_REP) else NONE,
    val limbPattern: String? = null,
    val traits: List<String>? = null,
    val instructions: List<String>,
    val mainMistake: String?,
    val tips: List<String>,
    val met: Double,
    /** The lowest exercises_compat_version that knows this exercise. */
    val compatVersion: Int = 1,
) {
    val repBased: Boolean get() = reps.forLevel("beginner") != null

    val slug: String get() = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    fun video1080x2340(media: String) = "${media}video/1080x2340/{coach_sex}/$slug.mp4"
    fun video1080x1920(media: String) = "${media}video/1080x1920/{coach_sex}/$slug.mp4"
    fun video1920x1080(media: String) = "${media}video/1920x1080/{coach_sex}/$slug.mp4"
    fun video1194x834(media: String) = "${media}video/1194x834/{coach_sex}/$slug.mp4"
    fun preview834(media: String) = "${media}preview/834x834/{coach_sex}/$slug.png"
    fun preview1194x834(media: String) = "${media}preview/1194x834/{coach_sex}/$slug.png"
    fun musclesImage(media: String) = "${media}muscles/$primaryMuscle.png"

    fun audioNotes(media: String) = mapOf(
        "add_tip_template" to tips.indices.map { "${media}audio/{coach_sex}/$slug/tip_${it + 1}.m4a" },
        "main_tip_template" to "${media}audio/{coach_sex}/$slug/main_tip.m4a",
        "exercise_name_template" to "${media}audio/{coach_sex}/$slug/name.m4a",
    )

    /** The ExerciseTemplateDto shape. */
    fun toWire(media: String): Map<String, Any?> = linkedMapOf(
        "uuid" to uuid,
        "title" to title,
        "side" to side,
        "coach_notes" to coachNotes,
        "equipment" to equipment,
        "additional_equipment" to additionalEquipment,
        "muscle_groups_link" to musclesImage(media),
        "audio_coach_notes_template" to audioNotes(media),
        "video_1080_2340_template" to video1080x2340(media),
        "video_1920_1080_template" to video1920x1080(media),
        "preview_834_834_template" to preview834(media),
        "available_for_warmup" to warmup,
        "available_for_cooldown" to cooldown,
        "opposite_side_exercise_uuid" to oppositeSide,
        "available_for_training_environments" to environments,
        "available_for_fitness_levels" to levels,
        "body_area" to bodyArea,
        "primary_muscle" to primaryMuscle,
        "primary_skill" to primarySkill,
        "health_restrictions" to healthRestrictions,
        "one_rep_max" to oneRepMax,
        "is_calisthenics" to calisthenics,
        "recommended_reps" to reps.toWire(),
        "recommended_duration" to duration.toWire(),
        "limb_movement_pattern" to limbPattern,
        "traits" to traits,
        "extended_description" to mapOf(
            "instructions" to instructions,
            "main_mistake" to mainMistake,
            "tips" to tips,
        ),
    )

    companion object {
        val NONE = ByLevel(null, null, null)
    }
}

internal object ExerciseTemplates {
    private val REPS = ByLevel(LevelValues(8, 10, 12), LevelValues(10, 12, 15), LevelValues(12, 15, 20))
    private val HEAVY_REPS = ByLevel(LevelValues(6, 8, 10), LevelValues(8, 10, 12), LevelValues(8, 10, 12))
    private val HARD_REPS = ByLevel(null, LevelValues(5, 6, 8), LevelValues(8, 10, 12))
    private val WORK_SECONDS = ByLevel(LevelValues(20, 30, 40), LevelValues(30, 40, 45), LevelValues(40, 45, 60))
    private val WARMUP_SECONDS = ByLevel(LevelValues(30, 30, 30), LevelValues(30, 40, 40), LevelValues(40, 45, 45))
    private val STRETCH_SECONDS = ByLevel(LevelValues(30, 30, 40), LevelValues(30, 40, 45), LevelValues(40, 45, 60))
    private val UPPER_AND_INTERMEDIATE = listOf("intermediate", "advanced")

    val all: List<Template> = listOf(
        // Warm-up and cool-down
        Template(
            uuid = "2f0b6c1e-0001-4a5e-9b1a-000000000001", title = "Jumping Jacks",
            coachNotes = "Land softly and keep a steady rhythm.", primaryMuscle = "full_body",
            secondaryMuscles = listOf("shoulders", "quadriceps"), primarySkill = "cardio", bodyArea = "cardio",
            warmup = true, healthRestrictions = listOf("knee_pain"), duration = WARMUP_SECONDS,
            limbPattern = "simultaneous",
            instructions = listOf("Stand tall with feet together.", "Jump the feet out while raising the arms overhead.", "Jump back to the start."),
            mainMistake = "Landing on the heels.", tips = listOf("Stay on the balls of your feet."), met = 8.0,
        ),
        Template(
            uuid = "2f0b6c1e-0002-4a5e-9b1a-000000000002", title = "Arm Circles",
            coachNotes = "Make big, controlled circles.", primaryMuscle = "shoulders", primarySkill = "mobility",
            bodyArea = "upperBody", warmup = true, duration = WARMUP_SECONDS, limbPattern = "simultaneous",
            instructions = listOf("Raise the arms to the sides.", "Circle them forward, then backward."),
            mainMistake = "Shrugging the shoulders.", tips = listOf("Keep the arms straight."), met = 2.8,
        ),
        Template(
            uuid = "2f0b6c1e-0003-4a5e-9b1a-000000000003", title = "Hip Circles",
            coachNotes = "Move slowly through the full range.", primaryMuscle = "core", secondaryMuscles = listOf("lower_back"),
            primarySkill = "mobility", bodyArea = "core", warmup = true, duration = WARMUP_SECONDS,
            instructions = listOf("Hands on hips, feet shoulder-width apart.", "Draw large circles with the hips."),
            mainMistake = "Moving the upper body instead of the hips.", tips = listOf("Keep the knees soft."), met = 2.5,
        ),
        Template(
            uuid = "2f0b6c1e-0004-4a5e-9b1a-000000000004", title = "March in Place",
            coachNotes = "Lift the knees to hip height.", primaryMuscle = "quadriceps", secondaryMuscles = listOf("core"),
            primarySkill = "cardio", bodyArea = "cardio", warmup = true, duration = WARMUP_SECONDS, limbPattern = "alternating",
            instructions = listOf("Stand tall.", "Lift one knee, then the other, swinging the arms."),
            mainMistake = "Leaning back.", tips = listOf("Breathe steadily."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0005-4a5e-9b1a-000000000005", title = "Cat-Cow Stretch",
            coachNotes = "Follow the breath: inhale to arch, exhale to round.", primaryMuscle = "lower_back",
            secondaryMuscles = listOf("back", "core"), primarySkill = "mobility", bodyArea = "core",
            warmup = true, cooldown = true, duration = STRETCH_SECONDS, traits = listOf("is_stretching"),
            additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Start on hands and knees.", "Arch the back while looking up.", "Round the back while tucking the chin."),
            mainMistake = "Bending the elbows.", tips = listOf("Move one vertebra at a time."), met = 2.3,
        ),
        Template(
            uuid = "2f0b6c1e-0006-4a5e-9b1a-000000000006", title = "Child's Pose",
            coachNotes = "Sink the hips back and relax.", primaryMuscle = "back", secondaryMuscles = listOf("lower_back"),
            primarySkill = "flexibility", bodyArea = "upperBodyPull", cooldown = true, healthRestrictions = listOf("knee_pain"),
            duration = STRETCH_SECONDS, traits = listOf("is_stretching"), additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Kneel and sit back on the heels.", "Reach the arms forward and rest the forehead down."),
            mainMistake = "Holding the breath.", tips = listOf("Let the shoulders drop."), met = 2.0,
        ),
        Template(
            uuid = "2f0b6c1e-0007-4a5e-9b1a-000000000007", title = "Standing Quad Stretch Left",
            side = "l", oppositeSide = "2f0b6c1e-0008-4a5e-9b1a-000000000008",
            coachNotes = "Keep the knees together.", primaryMuscle = "quadriceps", primarySkill = "flexibility",
            bodyArea = "lowerBody", cooldown = true, duration = STRETCH_SECONDS, traits = listOf("is_stretching"),
            instructions = listOf("Stand on the right leg.", "Pull the left heel toward the glutes."),
            mainMistake = "Arching the lower back.", tips = listOf("Hold a wall for balance."), met = 2.3,
        ),
        Template(
            uuid = "2f0b6c1e-0008-4a5e-9b1a-000000000008", title = "Standing Quad Stretch Right",
            side = "r", oppositeSide = "2f0b6c1e-0007-4a5e-9b1a-000000000007",
            coachNotes = "Keep the knees together.", primaryMuscle = "quadriceps", primarySkill = "flexibility",
            bodyArea = "lowerBody", cooldown = true, duration = STRETCH_SECONDS, traits = listOf("is_stretching"),
            instructions = listOf("Stand on the left leg.", "Pull the right heel toward the glutes."),
            mainMistake = "Arching the lower back.", tips = listOf("Hold a wall for balance."), met = 2.3,
        ),
        Template(
            uuid = "2f0b6c1e-0009-4a5e-9b1a-000000000009", title = "Seated Hamstring Stretch",
            coachNotes = "Hinge from the hips, not the back.", primaryMuscle = "hamstrings", secondaryMuscles = listOf("lower_back"),
            primarySkill = "flexibility", bodyArea = "lowerBody", cooldown = true, duration = STRETCH_SECONDS,
            traits = listOf("is_stretching"), additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Sit with the legs straight.", "Reach toward the toes."),
            mainMistake = "Rounding the back.", tips = listOf("Bend the knees slightly if needed."), met = 2.3,
        ),
        Template(
            uuid = "2f0b6c1e-0010-4a5e-9b1a-000000000010", title = "Chest Opener Stretch",
            coachNotes = "Squeeze the shoulder blades together.", primaryMuscle = "chest", secondaryMuscles = listOf("shoulders"),
            primarySkill = "flexibility", bodyArea = "upperBodyPush", cooldown = true, warmup = true,
            healthRestrictions = listOf("shoulder_pain"), duration = STRETCH_SECONDS, traits = listOf("is_stretching"),
            instructions = listOf("Clasp the hands behind the back.", "Lift the chest and draw the hands down."),
            mainMistake = "Pushing the head forward.", tips = listOf("Keep the chin level."), met = 2.3,
        ),
        // Bodyweight strength
        Template(
            uuid = "2f0b6c1e-0011-4a5e-9b1a-000000000011", title = "Push-ups",
            coachNotes = "Keep a straight line from head to heels.", primaryMuscle = "chest",
            secondaryMuscles = listOf("triceps", "shoulders", "core"), primarySkill = "strength", bodyArea = "upperBodyPush",
            levels = UPPER_AND_INTERMEDIATE, healthRestrictions = listOf("shoulder_pain"), calisthenics = true, reps = REPS,
            instructions = listOf("Hands under the shoulders.", "Lower the chest to the floor.", "Press back up."),
            mainMistake = "Sagging hips.", tips = listOf("Elbows at 45 degrees.", "Brace the core."), met = 8.0,
        ),
        Template(
            uuid = "2f0b6c1e-0012-4a5e-9b1a-000000000012", title = "Knee Push-ups",
            coachNotes = "Keep the hips in line with the shoulders.", primaryMuscle = "chest",
            secondaryMuscles = listOf("triceps", "shoulders"), primarySkill = "strength", bodyArea = "upperBodyPush",
            levels = listOf("beginner", "intermediate"), healthRestrictions = listOf("shoulder_pain", "knee_pain"),
            calisthenics = true, reps = REPS, additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Knees on the floor, hands under the shoulders.", "Lower the chest.", "Press back up."),
            mainMistake = "Bending at the hips.", tips = listOf("Look slightly ahead."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0013-4a5e-9b1a-000000000013", title = "Bodyweight Squats",
            coachNotes = "Sit back as if into a chair.", primaryMuscle = "quadriceps", secondaryMuscles = listOf("glutes", "hamstrings"),
            primarySkill = "strength", bodyArea = "lowerBody", healthRestrictions = listOf("knee_pain"), calisthenics = true,
            reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Feet shoulder-width apart.", "Bend the knees and hips.", "Stand back up."),
            mainMistake = "Knees caving in.", tips = listOf("Keep the weight on the heels."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0014-4a5e-9b1a-000000000014", title = "Glute Bridge",
            coachNotes = "Drive through the heels.", primaryMuscle = "glutes", secondaryMuscles = listOf("hamstrings", "lower_back"),
            primarySkill = "strength", bodyArea = "lowerBody", reps = REPS, additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Lie on the back, knees bent.", "Lift the hips.", "Lower with control."),
            mainMistake = "Over-arching the lower back.", tips = listOf("Squeeze the glutes at the top."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0015-4a5e-9b1a-000000000015", title = "Alternating Reverse Lunges",
            coachNotes = "Step back far enough to keep the front knee over the ankle.", primaryMuscle = "quadriceps",
            secondaryMuscles = listOf("glutes", "hamstrings"), primarySkill = "strength", bodyArea = "lowerBody",
            healthRestrictions = listOf("knee_pain"), calisthenics = true, reps = REPS, limbPattern = "alternating",
            instructions = listOf("Stand tall.", "Step one leg back and lower.", "Return and switch legs."),
            mainMistake = "Front knee drifting forward.", tips = listOf("Keep the torso upright."), met = 4.0,
        ),
        Template(
            uuid = "2f0b6c1e-0016-4a5e-9b1a-000000000016", title = "Plank",
            coachNotes = "Hold a straight line and breathe.", primaryMuscle = "core", secondaryMuscles = listOf("shoulders"),
            primarySkill = "stability", bodyArea = "core", healthRestrictions = listOf("shoulder_pain"), calisthenics = true,
            duration = WORK_SECONDS, additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Forearms under the shoulders.", "Lift the hips to a straight line.", "Hold."),
            mainMistake = "Hips too high or too low.", tips = listOf("Squeeze the glutes."), met = 3.8,
        ),
        Template(
            uuid = "2f0b6c1e-0017-4a5e-9b1a-000000000017", title = "Superman Hold",
            coachNotes = "Lift arms and legs together.", primaryMuscle = "lower_back", secondaryMuscles = listOf("glutes", "back"),
            primarySkill = "stability", bodyArea = "core", healthRestrictions = listOf("back_pain"), duration = WORK_SECONDS,
            additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Lie face down.", "Lift the arms, chest and legs.", "Hold."),
            mainMistake = "Straining the neck.", tips = listOf("Look at the floor."), met = 3.0,
        ),
        Template(
            uuid = "2f0b6c1e-0018-4a5e-9b1a-000000000018", title = "Chair Dips",
            coachNotes = "Keep the back close to the chair.", equipment = listOf("chair"), primaryMuscle = "triceps",
            secondaryMuscles = listOf("shoulders", "chest"), primarySkill = "strength", bodyArea = "upperBodyPush",
            environments = listOf("home"), healthRestrictions = listOf("shoulder_pain"), calisthenics = true, reps = REPS,
            instructions = listOf("Hands on the chair edge.", "Bend the elbows to lower.", "Press back up."),
            mainMistake = "Flaring the elbows.", tips = listOf("Keep the shoulders down."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0019-4a5e-9b1a-000000000019", title = "Mountain Climbers",
            coachNotes = "Drive the knees fast, keep the hips low.", primaryMuscle = "core",
            secondaryMuscles = listOf("shoulders", "quadriceps"), primarySkill = "cardio", bodyArea = "cardio",
            healthRestrictions = listOf("shoulder_pain", "knee_pain"), calisthenics = true, duration = WORK_SECONDS,
            limbPattern = "alternating",
            instructions = listOf("Start in a high plank.", "Drive one knee to the chest, then switch."),
            mainMistake = "Bouncing the hips.", tips = listOf("Keep the hands under the shoulders."), met = 8.0,
        ),
        Template(
            uuid = "2f0b6c1e-0020-4a5e-9b1a-000000000020", title = "Burpees",
            coachNotes = "Move smoothly from floor to jump.", primaryMuscle = "full_body",
            secondaryMuscles = listOf("chest", "quadriceps", "core"), primarySkill = "cardio", bodyArea = "fullBody",
            levels = UPPER_AND_INTERMEDIATE, healthRestrictions = listOf("knee_pain", "back_pain"), calisthenics = true,
            reps = REPS,
            instructions = listOf("Squat and place the hands down.", "Jump the feet back.", "Jump the feet in and leap up."),
            mainMistake = "Sagging in the plank.", tips = listOf("Land softly."), met = 10.0,
        ),
        Template(
            uuid = "2f0b6c1e-0021-4a5e-9b1a-000000000021", title = "Pike Push-ups",
            coachNotes = "Lower the head between the hands.", primaryMuscle = "shoulders", secondaryMuscles = listOf("triceps"),
            primarySkill = "strength", bodyArea = "upperBodyPush", levels = UPPER_AND_INTERMEDIATE,
            healthRestrictions = listOf("shoulder_pain"), calisthenics = true, reps = HARD_REPS,
            instructions = listOf("Hips high in an inverted V.", "Bend the elbows to lower the head.", "Press back up."),
            mainMistake = "Letting the hips drop.", tips = listOf("Walk the feet closer to make it harder."), met = 6.0,
        ),
        Template(
            uuid = "2f0b6c1e-0022-4a5e-9b1a-000000000022", title = "Pull-ups",
            coachNotes = "Pull the chest to the bar.", equipment = listOf("pullups"), primaryMuscle = "back",
            secondaryMuscles = listOf("biceps"), primarySkill = "strength", bodyArea = "upperBodyPull",
            levels = UPPER_AND_INTERMEDIATE, healthRestrictions = listOf("shoulder_pain"), calisthenics = true,
            reps = HARD_REPS,
            instructions = listOf("Hang with straight arms.", "Pull until the chin clears the bar.", "Lower with control."),
            mainMistake = "Kipping.", tips = listOf("Pull the shoulder blades down first."), met = 8.0,
        ),
        Template(
            uuid = "2f0b6c1e-0023-4a5e-9b1a-000000000023", title = "Dead Bug",
            coachNotes = "Press the lower back into the floor.", primaryMuscle = "core", secondaryMuscles = listOf("lower_back"),
            primarySkill = "stability", bodyArea = "core", duration = WORK_SECONDS, limbPattern = "alternating",
            additionalEquipment = listOf("yogaMat"),
            instructions = listOf("Lie on the back, arms and knees up.", "Extend the opposite arm and leg.", "Switch sides."),
            mainMistake = "Arching the back.", tips = listOf("Move slowly."), met = 3.0,
        ),
        // Dumbbells
        Template(
            uuid = "2f0b6c1e-0024-4a5e-9b1a-000000000024", title = "Dumbbell Bent-over Row",
            coachNotes = "Pull the elbows past the ribs.", equipment = listOf("dumbbells"), primaryMuscle = "back",
            secondaryMuscles = listOf("biceps", "lower_back"), primarySkill = "strength", bodyArea = "upperBodyPull",
            healthRestrictions = listOf("back_pain"), oneRepMax = 40.0, reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Hinge forward with a flat back.", "Row the dumbbells to the hips.", "Lower slowly."),
            mainMistake = "Rounding the back.", tips = listOf("Squeeze the shoulder blades."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0025-4a5e-9b1a-000000000025", title = "Dumbbell Biceps Curl",
            coachNotes = "Keep the elbows at the sides.", equipment = listOf("dumbbells"), primaryMuscle = "biceps",
            primarySkill = "strength", bodyArea = "upperBodyPull", oneRepMax = 20.0, reps = REPS, limbPattern = "alternating",
            instructions = listOf("Stand with dumbbells at the sides.", "Curl up.", "Lower slowly."),
            mainMistake = "Swinging the body.", tips = listOf("Turn the palms up fully."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0026-4a5e-9b1a-000000000026", title = "Dumbbell Shoulder Press",
            coachNotes = "Press straight overhead.", equipment = listOf("dumbbells"), primaryMuscle = "shoulders",
            secondaryMuscles = listOf("triceps"), primarySkill = "strength", bodyArea = "upperBodyPush",
            healthRestrictions = listOf("shoulder_pain"), oneRepMax = 30.0, reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Dumbbells at shoulder height.", "Press overhead.", "Lower to the shoulders."),
            mainMistake = "Arching the lower back.", tips = listOf("Brace the core."), met = 4.0,
        ),
        Template(
            uuid = "2f0b6c1e-0027-4a5e-9b1a-000000000027", title = "Dumbbell Romanian Deadlift",
            coachNotes = "Push the hips back, keep the dumbbells close.", equipment = listOf("dumbbells"),
            primaryMuscle = "hamstrings", secondaryMuscles = listOf("glutes", "lower_back"), primarySkill = "strength",
            bodyArea = "lowerBody", healthRestrictions = listOf("back_pain"), oneRepMax = 60.0, reps = HEAVY_REPS,
            instructions = listOf("Stand holding the dumbbells.", "Hinge at the hips to lower them.", "Drive the hips forward to stand."),
            mainMistake = "Rounding the back.", tips = listOf("Soft knees throughout."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0028-4a5e-9b1a-000000000028", title = "Overhead Triceps Extension",
            coachNotes = "Keep the elbows pointing forward.", equipment = listOf("dumbbells"), primaryMuscle = "triceps",
            primarySkill = "strength", bodyArea = "upperBodyPush", healthRestrictions = listOf("shoulder_pain"),
            oneRepMax = 20.0, reps = REPS,
            instructions = listOf("Hold one dumbbell overhead with both hands.", "Lower it behind the head.", "Extend the arms."),
            mainMistake = "Flaring the elbows.", tips = listOf("Move only at the elbows."), met = 3.5,
        ),
        // Gym machines and barbell
        Template(
            uuid = "2f0b6c1e-0029-4a5e-9b1a-000000000029", title = "Barbell Bench Press",
            coachNotes = "Lower the bar to mid-chest.", equipment = listOf("barbell", "bench"), primaryMuscle = "chest",
            secondaryMuscles = listOf("triceps", "shoulders"), primarySkill = "strength", bodyArea = "upperBodyPush",
            environments = listOf("gym"), levels = UPPER_AND_INTERMEDIATE, healthRestrictions = listOf("shoulder_pain"),
            oneRepMax = 70.0, reps = HEAVY_REPS,
            instructions = listOf("Lie on the bench, grip slightly wider than shoulders.", "Lower the bar.", "Press up."),
            mainMistake = "Bouncing the bar.", tips = listOf("Keep the feet planted."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0030-4a5e-9b1a-000000000030", title = "Leg Press",
            coachNotes = "Do not lock the knees.", equipment = listOf("legPress"), primaryMuscle = "quadriceps",
            secondaryMuscles = listOf("glutes", "hamstrings"), primarySkill = "strength", bodyArea = "lowerBody",
            environments = listOf("gym"), healthRestrictions = listOf("knee_pain"), oneRepMax = 150.0, reps = HEAVY_REPS,
            instructions = listOf("Feet shoulder-width on the platform.", "Lower until the knees reach 90 degrees.", "Press back."),
            mainMistake = "Lifting the hips off the seat.", tips = listOf("Push through the whole foot."), met = 5.0,
        ),
        Template(
            uuid = "2f0b6c1e-0031-4a5e-9b1a-000000000031", title = "Lat Pulldown",
            coachNotes = "Pull the bar to the upper chest.", equipment = listOf("latMachine"), primaryMuscle = "back",
            secondaryMuscles = listOf("biceps"), primarySkill = "strength", bodyArea = "upperBodyPull",
            environments = listOf("gym"), oneRepMax = 60.0, reps = REPS,
            instructions = listOf("Grip the bar wide.", "Pull it to the chest.", "Return with control."),
            mainMistake = "Leaning far back.", tips = listOf("Lead with the elbows."), met = 4.0,
        ),
        Template(
            uuid = "2f0b6c1e-0032-4a5e-9b1a-000000000032", title = "Seated Leg Curl",
            coachNotes = "Curl fully and return slowly.", equipment = listOf("seatLegC"), primaryMuscle = "hamstrings",
            primarySkill = "strength", bodyArea = "lowerBody", environments = listOf("gym"), oneRepMax = 45.0, reps = REPS,
            instructions = listOf("Sit with the pad above the heels.", "Curl the legs down.", "Return slowly."),
            mainMistake = "Lifting the hips.", tips = listOf("Pause at the bottom."), met = 3.5,
        ),
        // Cardio
        Template(
            uuid = "2f0b6c1e-0033-4a5e-9b1a-000000000033", title = "Jump Rope",
            coachNotes = "Small jumps, turn the rope with the wrists.", equipment = listOf("jumpRope"),
            primaryMuscle = "full_body", secondaryMuscles = listOf("quadriceps", "shoulders"), primarySkill = "cardio",
            bodyArea = "cardio", healthRestrictions = listOf("knee_pain"), duration = WORK_SECONDS,
            instructions = listOf("Hold the handles at hip height.", "Jump as the rope passes under the feet."),
            mainMistake = "Jumping too high.", tips = listOf("Stay relaxed."), met = 11.0,
        ),
        Template(
            uuid = "2f0b6c1e-0034-4a5e-9b1a-000000000034", title = "High Knees",
            coachNotes = "Knees to hip height, quick feet.", primaryMuscle = "quadriceps",
            secondaryMuscles = listOf("core", "hamstrings"), primarySkill = "cardio", bodyArea = "cardio",
            healthRestrictions = listOf("knee_pain"), duration = WORK_SECONDS, limbPattern = "alternating",
            instructions = listOf("Run in place.", "Drive the knees up."),
            mainMistake = "Leaning back.", tips = listOf("Pump the arms."), met = 8.0,
        ),
        Template(
            uuid = "2f0b6c1e-0035-4a5e-9b1a-000000000035", title = "Kettlebell Swing",
            coachNotes = "Snap the hips; the arms only guide the bell.", equipment = listOf("kettlebell"),
            primaryMuscle = "glutes", secondaryMuscles = listOf("hamstrings", "core", "lower_back"), primarySkill = "power",
            bodyArea = "fullBody", levels = UPPER_AND_INTERMEDIATE, healthRestrictions = listOf("back_pain"),
            oneRepMax = 40.0, reps = REPS, compatVersion = 2,
            instructions = listOf("Hinge and hike the bell back.", "Drive the hips forward to swing it to chest height."),
            mainMistake = "Squatting instead of hinging.", tips = listOf("Keep the arms relaxed."), met = 9.8,
        ),
        // Alternatives at the beginner's level, for the replace to offer
        Template(
            uuid = "2f0b6c1e-0036-4a5e-9b1a-000000000036", title = "Wall Push-ups",
            coachNotes = "Keep the body in one line from head to heels.", primaryMuscle = "chest",
            secondaryMuscles = listOf("triceps", "shoulders"), primarySkill = "strength", bodyArea = "upperBodyPush",
            levels = listOf("beginner", "intermediate"), healthRestrictions = listOf("shoulder_pain"), calisthenics = true, reps = REPS,
            instructions = listOf("Hands on the wall at shoulder height.", "Bend the elbows to bring the chest to the wall.", "Push back."),
            mainMistake = "Letting the hips sag.", tips = listOf("Step back to make it harder."), met = 3.0,
        ),
        Template(
            uuid = "2f0b6c1e-0037-4a5e-9b1a-000000000037", title = "Dumbbell Lateral Raise",
            coachNotes = "Lead with the elbows.", equipment = listOf("dumbbells"), primaryMuscle = "shoulders",
            primarySkill = "strength", bodyArea = "upperBodyPush", healthRestrictions = listOf("shoulder_pain"),
            oneRepMax = 12.0, reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Stand with dumbbells at the sides.", "Raise the arms to shoulder height.", "Lower slowly."),
            mainMistake = "Swinging the weights.", tips = listOf("Keep a slight bend in the elbows."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0038-4a5e-9b1a-000000000038", title = "Dumbbell Triceps Kickback",
            coachNotes = "Keep the upper arms still.", equipment = listOf("dumbbells"), primaryMuscle = "triceps",
            primarySkill = "strength", bodyArea = "upperBodyPush", oneRepMax = 12.0, reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Hinge forward, elbows at the sides.", "Straighten the arms back.", "Return slowly."),
            mainMistake = "Dropping the elbows.", tips = listOf("Squeeze at the top."), met = 3.0,
        ),
        Template(
            uuid = "2f0b6c1e-0039-4a5e-9b1a-000000000039", title = "Dumbbell Hammer Curl",
            coachNotes = "Palms face each other all the way.", equipment = listOf("dumbbells"), primaryMuscle = "biceps",
            primarySkill = "strength", bodyArea = "upperBodyPull", oneRepMax = 20.0, reps = REPS, limbPattern = "alternating",
            instructions = listOf("Stand with dumbbells at the sides, palms in.", "Curl up.", "Lower slowly."),
            mainMistake = "Swinging the body.", tips = listOf("Keep the wrists straight."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0040-4a5e-9b1a-000000000040", title = "Dumbbell Reverse Fly",
            coachNotes = "Squeeze the shoulder blades together.", equipment = listOf("dumbbells"), primaryMuscle = "back",
            secondaryMuscles = listOf("shoulders"), primarySkill = "strength", bodyArea = "upperBodyPull",
            healthRestrictions = listOf("back_pain"), oneRepMax = 12.0, reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Hinge forward with a flat back.", "Raise the arms out to the sides.", "Lower slowly."),
            mainMistake = "Shrugging.", tips = listOf("Think of pulling the arms wide."), met = 3.5,
        ),
        Template(
            uuid = "2f0b6c1e-0041-4a5e-9b1a-000000000041", title = "Good Mornings",
            coachNotes = "Push the hips back with a flat back.", primaryMuscle = "hamstrings",
            secondaryMuscles = listOf("glutes", "lower_back"), primarySkill = "strength", bodyArea = "lowerBody",
            healthRestrictions = listOf("back_pain"), reps = REPS, limbPattern = "simultaneous",
            instructions = listOf("Hands behind the head, knees soft.", "Hinge at the hips.", "Stand back up."),
            mainMistake = "Rounding the back.", tips = listOf("Feel the stretch in the hamstrings."), met = 3.5,
        ),
    )

    val byUuid: Map<String, Template> = all.associateBy { it.uuid }

    fun forCompatVersion(version: Int) = all.filter { it.compatVersion <= version }
}
