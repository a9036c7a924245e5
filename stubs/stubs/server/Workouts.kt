// Stand-in for the app's backend, for running and testing here: the workout work of the stand-in
// server. It generates workouts from a WorkoutGeneratorConfigDto and the held exercise templates,
// summarises a workout's data (durations, muscle load, MET), turns workout results into muscle
// load and recovers muscle freshness over time.
package stubs.server

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

internal object Muscles {
    /** The MuscleLoadDto keys. */
    val LOAD_KEYS = listOf(
        "biceps", "triceps", "shoulders", "chest", "back", "core", "glutes", "hamstrings", "quadriceps", "lower_back",
    )

    /** MuscleGroup values. */
    val GROUPS = LOAD_KEYS + "full_body"

    /** The upper body's muscles, as the app's custom workout splits them; the others are the lower body's. */
    val UPPER_BODY = listOf("shoulders", "biceps", "triceps", "back", "chest", "core")

    fun title(muscle: String) = muscle.split('_', ' ').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

    fun emptyLoad() = DoubleArray(LOAD_KEYS.size)

    fun toWire(values: DoubleArray): Map<String, Any?> =
        LOAD_KEYS.withIndex().associate { (i, k) -> k to round1(values[i]) }

    fun fromWire(f: Fields): DoubleArray = DoubleArray(LOAD_KEYS.size) { f.double(LOAD_KEYS[it]) }
}

internal val ENVIRONMENTS = listOf("home", "gym")
internal val CATEGORIES = listOf("regular", "recovery", "cardio")
internal val FITNESS_LEVELS = listOf("beginner", "intermediate", "advanced")
internal val INTENSITIES = listOf("low", "medium", "high")
internal val PAIN_AREAS = listOf("back_pain", "knee_pain", "shoulder_pain")
internal val SET_PARTS = listOf("warmup", "main_part", "cooldown")
internal val EFFORTS = listOf("no", "easy", "ideal", "hard", "max")

/** A WorkoutGeneratorConfigDto, validated. */
internal class GeneratorConfig(
    val environment: String,
    val muscles: List<String>,
    val category: String,
    val calisthenics: Boolean,
    val fitnessLevel: String,
    val intensity: String?,
    val count: Int,
    val equipment: List<String>,
    val duration: Int,
    val healthRestrictions: List<String>,
    val allowSupersets: Boolean,
    val allowCardio: Boolean?,
    val compatVersion: Int,
) {
    companion object {
        fun from(f: Fields): GeneratorConfig {
            val config = GeneratorConfig(
                environment = f.choice("environment", ENVIRONMENTS),
                muscles = f.choiceList("muscles", Muscles.GROUPS),
                category = f.choice("category", CATEGORIES),
                calisthenics = f.bool("calisthenics"),
                fitnessLevel = f.choice("fitness_level", FITNESS_LEVELS),
                intensity = f.choiceOrNull("intensity", INTENSITIES),
                count = f.int("count"),
                equipment = f.strList("equipment"),
                duration = f.int("duration"),
                healthRestrictions = f.choiceList("health_restrictions", PAIN_AREAS),
                allowSupersets = f.bool("allow_supersets"),
                allowCardio = f.boolOrNull("allow_cardio"),
                compatVersion = f.int("exercises_compat_version"),
            )
            if (config.count !in 1..MAX_COUNT) throw HttpError(400, mapOf("count" to listOf("Ensure this value is between 1 and $MAX_COUNT.")))
            if (config.duration !in MIN_DURATION..MAX_DURATION) {
                throw HttpError(400, mapOf("duration" to listOf("Ensure this value is between $MIN_DURATION and $MAX_DURATION seconds.")))
            }
            return config
        }

        const val MAX_COUNT = 10
        const val MIN_DURATION = 300
        const val MAX_DURATION = 3 * 3600
    }
}

internal class PlannedExercise(val template: Template, val time: Int?, val repeats: Int?, val weight: Double?, val askEffort: Boolean) {
    /** Seconds of work for one round: the time, else [SECONDS_PER_REP] per repetition. */
    val workSeconds: Int get() = time ?: ((repeats ?: 0) * SECONDS_PER_REP)
}

internal class PlannedBlock(
    val type: String,
    val name: String,
    val repeats: Int,
    val restBetweenExercises: Int,
    val restTime: Int,
    val exercises: List<PlannedExercise>,
) {
    val seconds: Int
        get() {
            if (exercises.isEmpty()) return 0
            val round = exercises.sumOf { it.workSeconds } + restBetweenExercises * (exercises.size - 1)
            return repeats * round + restTime * (repeats - 1)
        }
}

internal const val SECONDS_PER_REP = 3
internal const val MAX_ROUNDS = 6
internal const val LOAD_SECONDS_PER_POINT = 6.0

internal object Workouts {

    /** Generates [GeneratorConfig.count] workouts; [random] decides the order of equal candidates. */
    fun generate(config: GeneratorConfig, random: Random, media: String): List<Map<String, Any?>> =
        (0 until config.count).map { workoutDto(java.util.UUID.randomUUID().toString(), config, plan(config, random), media) }

    fun plan(config: GeneratorConfig, random: Random): List<PlannedBlock> {
        val level = config.fitnessLevel
        val intensity = config.intensity ?: when (level) { "advanced" -> "high"; "intermediate" -> "medium"; else -> "low" }
        val pool = ExerciseTemplates.forCompatVersion(config.compatVersion).filter { t ->
            config.environment in t.environments &&
                level in t.levels &&
                config.equipment.containsAll(t.equipment) &&
                t.healthRestrictions.none { it in config.healthRestrictions }
        }
        val mainCandidates = pool.filter { t ->
            when (config.category) {
                "recovery" -> t.traits?.contains("is_stretching") == true || t.primarySkill == "mobility"
                "cardio" -> t.primarySkill == "cardio" || t.bodyArea == "cardio"
                else -> t.traits?.contains("is_stretching") != true && t.primarySkill != "mobility" &&
                    (config.allowCardio == true || (t.primarySkill != "cardio" && t.bodyArea != "cardio"))
            }
        }.let { candidates ->
            val calisthenic = candidates.filter { it.calisthenics == true }
            if (config.calisthenics && calisthenic.size >= 2) calisthenic else candidates
        }
        if (mainCandidates.isEmpty()) {
            throw HttpError(400, detail("No exercise template fits the environment, equipment, fitness level and health restrictions given."))
        }
        val effectiveIntensity = if (config.category == "recovery") "low" else intensity
        val baseRounds = when (effectiveIntensity) { "low" -> 2; "high" -> 4; else -> 3 }
        val restTime = when (effectiveIntensity) { "low" -> 60; "high" -> 30; else -> 45 }
        val restBetween = when (effectiveIntensity) { "low" -> 20; "high" -> 10; else -> 15 }

        val edge = (config.duration * 0.12).roundToInt().coerceIn(60, 300)
        val mainBudget = config.duration - 2 * edge

        val warmup = fill(pool.filter { it.warmup }.shuffled(random), edge, level, "low", 10)
        val cooldown = fill(pool.filter { it.cooldown }.shuffled(random), edge, level, "low", 10)

        val targets = if (config.muscles.isEmpty() || "full_body" in config.muscles || config.category != "regular") {
            null
        } else {
            config.muscles
        }
        val shuffled = mainCandidates.shuffled(random)
        val byMuscle: Map<String, ArrayDeque<Template>> = shuffled
            .groupByTo(LinkedHashMap()) { it.primaryMuscle }
            .mapValues { ArrayDeque(it.value) }
        val order: List<String> = targets?.filter { byMuscle.containsKey(it) }?.ifEmpty { null } ?: byMuscle.keys.toList()
        val main = mutableListOf<PlannedExercise>()
        val used = HashSet<String>()
        var rounds = baseRounds
        fun seconds(list: List<PlannedExercise>, rounds: Int) =
            rounds * (list.sumOf { it.workSeconds } + restBetween * max(0, list.size - 1)) + restTime * (rounds - 1)

        /** Adds [template] (and its other side); false when the main part is full. */
        fun tryAdd(template: Template): Boolean {
            if (template.uuid in used) return true
            val adding = mutableListOf(exercise(template, level, effectiveIntensity, askEffort = false, timed = config.environment != "gym"))
            template.oppositeSide?.let { ExerciseTemplates.byUuid[it] }?.takeIf { it in mainCandidates && it.uuid !in used }
                ?.let { adding += exercise(it, level, effectiveIntensity, askEffort = false, timed = config.environment != "gym") }
            if (main.size >= 2 && seconds(main + adding, rounds) > mainBudget) return false
            adding.forEach { used += it.template.uuid }
            main += adding
            return true
        }

        // The muscles asked for, in turn; then exercises for other muscles, those that also work
        // the muscles asked for first; then more rounds while time is left.
        var full = false
        var progress = true
        while (progress && !full) {
            progress = false
            for (muscle in order) {
                val template = byMuscle[muscle]?.removeFirstOrNull() ?: continue
                progress = true
                if (!tryAdd(template)) {
                    full = true
                    break
                }
            }
        }
        if (!full) {
            val rest = shuffled.filter { it.uuid !in used }
                .sortedByDescending { t -> targets?.count { it in t.secondaryMuscles } ?: 0 }
            for (t in rest) if (!tryAdd(t)) break
        }
        while (main.isNotEmpty() && rounds < MAX_ROUNDS && seconds(main, rounds + 1) <= mainBudget) rounds++
        val blocks = mutableListOf<PlannedBlock>()
        if (warmup.isNotEmpty()) blocks += PlannedBlock("warmup", "Warm-up", 1, 10, 0, warmup)
        val mainName = when (config.category) { "recovery" -> "Mobility"; "cardio" -> "Cardio"; else -> "Main part" }
        val groups = if (config.allowSupersets && main.size >= 4) main.chunked(2) else listOf(main)
        groups.forEachIndexed { i, group ->
            val marked = group.mapIndexed { j, e ->
                PlannedExercise(e.template, e.time, e.repeats, e.weight, askEffort = j == group.lastIndex)
            }
            val name = if (groups.size > 1) "Superset ${i + 1}" else mainName
            blocks += PlannedBlock("main_part", name, rounds, if (groups.size > 1) 0 else restBetween, restTime, marked)
        }
        if (cooldown.isNotEmpty()) blocks += PlannedBlock("cooldown", "Cool-down", 1, 10, 0, cooldown)
        return blocks
    }

    private fun fill(candidates: List<Template>, budget: Int, level: String, intensity: String, rest: Int): List<PlannedExercise> {
        val out = mutableListOf<PlannedExercise>()
        var seconds = 0
        val used = HashSet<String>()
        for (t in candidates) {
            if (!used.add(t.uuid)) continue
            val group = mutableListOf(exercise(t, level, intensity, askEffort = false))
            t.oppositeSide?.let { ExerciseTemplates.byUuid[it] }?.takeIf { it in candidates && used.add(it.uuid) }
                ?.let { group += exercise(it, level, intensity, askEffort = false) }
            val cost = group.sumOf { it.workSeconds + rest }
            if (out.isNotEmpty() && seconds + cost > budget) break
            out += group
            seconds += cost
        }
        return out
    }

    fun exercise(t: Template, level: String, intensity: String, askEffort: Boolean, timed: Boolean = true): PlannedExercise {
        val reps = t.reps.forLevel(level)?.at(intensity)
        // A rep exercise has its time too, as the app reads it (the home player's coach times the
        // main tip by it; a gym warm-up's or cool-down's time the app itself drops). A gym set's
        // rep exercise [timed] false keeps none, as before.
        return if (reps != null) {
            PlannedExercise(t, if (timed) reps * SECONDS_PER_REP else null, reps, t.oneRepMax?.let { weightFor(it, reps, level) }, askEffort)
        } else {
            PlannedExercise(t, t.duration.forLevel(level)?.at(intensity) ?: 30, null, null, askEffort)
        }
    }

    /** A working weight for [reps] from a one-rep max (Epley), scaled by level, in 0.5 kg steps. */
    fun weightFor(oneRepMax: Double, reps: Int, level: String): Double {
        val share = when (level) { "advanced" -> 0.85; "intermediate" -> 0.7; else -> 0.5 }
        val raw = oneRepMax / (1 + reps / 30.0) * share
        return max(1.0, (raw * 2).roundToInt() / 2.0)
    }

    fun workoutDto(uuid: String, config: GeneratorConfig, blocks: List<PlannedBlock>, media: String): Map<String, Any?> {
        val part = bodyPart(config)
        val name = when {
            config.category == "recovery" -> "Recovery & Mobility"
            config.category == "cardio" -> "Cardio Burst"
            config.muscles.isEmpty() || "full_body" in config.muscles || config.muscles.size >= 5 -> Muscles.title(part) + " Workout"
            else -> config.muscles.map { Muscles.title(it) }.let { t ->
                if (t.size == 1) t[0] else t.dropLast(1).joinToString(", ") + " & " + t.last()
            } + " Workout"
        }
        val data = workoutData(
            blocks,
            base = linkedMapOf(
                "name" to name,
                "intensity" to (config.intensity ?: if (config.category == "recovery") "low" else null),
                // The preset: its name the focus (recovery, cardio, else the body part), its type
                // the focus in the values the app maps (cardio, else the body part).
                "preset_name" to (config.category.takeIf { it != "regular" } ?: part),
                "preset_type" to (if (config.category == "cardio") "cardio" else part),
                "zing_tip" to tipFor(config),
                "good_for" to (if (targets(config).isEmpty()) listOf("full_body") else targets(config)),
                "description" to null,
                "is_calisthenics" to config.calisthenics,
            ),
        )
        val minutes = ((data["workout_time"] as Int) / 60.0).roundToInt()
        val exerciseCount = blocks.filter { it.type == "main_part" }.sumOf { it.exercises.size }
        data["description"] = "$exerciseCount exercises in about $minutes minutes at ${config.environment}."
        return linkedMapOf(
            "uuid" to uuid,
            "type" to config.category,
            "environment" to config.environment,
            "workout_data" to data,
            "completion_screen" to mapOf(
                "on_screen_text" to "$name done: $exerciseCount exercises in $minutes minutes.",
                "audio" to "${media}audio/{coach_sex}/workout_complete.m4a",
                "video" to null,
            ),
            "exercises_blocks" to blocks.map { blockDto(it, media) },
        )
    }

    private fun targets(config: GeneratorConfig) = config.muscles.filter { it != "full_body" }

    /**
     * The body part the workout was built for, as the app reads a preset's name and type ("full
     * body", "upper body", "lower body", "core"): the part holding at least two thirds of the
     * muscles asked for; the whole body for a recovery or cardio workout, or for no muscle asked for.
     */
    private fun bodyPart(config: GeneratorConfig): String {
        val targets = targets(config)
        val upper = targets.count { it in Muscles.UPPER_BODY }
        val lower = targets.size - upper
        return when {
            config.category != "regular" || targets.isEmpty() || "full_body" in config.muscles -> "full body"
            targets == listOf("core") -> "core"
            upper >= 2 * lower -> "upper body"
            lower >= 2 * upper -> "lower body"
            else -> "full body"
        }
    }

    private fun tipFor(config: GeneratorConfig): String? = when {
        config.healthRestrictions.isNotEmpty() ->
            "Exercises that load the ${config.healthRestrictions.joinToString(", ") { it.removeSuffix("_pain") }} are left out."
        config.category == "recovery" -> "Move slowly and breathe deeply."
        else -> null
    }

    fun blockDto(b: PlannedBlock, media: String): Map<String, Any?> = linkedMapOf(
        "type" to b.type,
        "exercises" to b.exercises.map { exerciseDto(it, media) },
        "name" to b.name,
        "rest_between_exercises" to b.restBetweenExercises,
        "rest_time" to b.restTime,
        "repeats" to b.repeats,
    )

    private fun exerciseDto(e: PlannedExercise, media: String): Map<String, Any?> {
        val t = e.template
        return linkedMapOf(
            "uuid" to t.uuid,
            "time" to e.time,
            "title" to t.title,
            "side" to t.side,
            "coach_notes" to t.coachNotes,
            "equipment" to t.equipment,
            "additional_equipment" to t.additionalEquipment,
            "muscle_groups_link" to t.musclesImage(media),
            "audio_coach_notes_template" to t.audioNotes(media),
            "video_1194_834_template" to t.video1194x834(media),
            "video_1080_1920_template" to t.video1080x1920(media),
            "video_1920_1080_template" to t.video1920x1080(media),
            "preview_1194_834_template" to t.preview1194x834(media),
            "preview_834_834_template" to t.preview834(media),
            "repeats" to e.repeats,
            "weight" to e.weight,
            "ask_effort" to e.askEffort,
            "limb_movement_pattern" to t.limbPattern,
            "body_area" to t.bodyArea,
        )
    }

    /**
     * WorkoutDataDto for [blocks]: [base] gives the descriptive fields; durations, rounds, muscle
     * groups, predicted load and MET are computed.
     */
    fun workoutData(blocks: List<PlannedBlock>, base: Map<String, Any?>): LinkedHashMap<String, Any?> {
        fun part(type: String) = blocks.filter { it.type == type }.sumOf { it.seconds }
        val warmup = part("warmup")
        val main = part("main_part")
        val cooldown = part("cooldown")
        val mainExercises = blocks.filter { it.type == "main_part" }.flatMap { it.exercises }
        val primary = mainExercises.map { it.template.primaryMuscle }.distinct()
        val secondary = mainExercises.flatMap { it.template.secondaryMuscles }.distinct() - primary.toSet()
        val load = Muscles.emptyLoad()
        for (b in blocks) for (e in b.exercises) addLoad(load, e.template, e.workSeconds.toDouble() * b.repeats, e.weight, 1.0)
        val worked = blocks.flatMap { b -> b.exercises.map { it to it.workSeconds * b.repeats } }
        val workSeconds = worked.sumOf { it.second }
        val metAverage = if (workSeconds == 0) null else worked.sumOf { it.first.template.met * it.second } / workSeconds
        val metMax = worked.maxOfOrNull { it.first.template.met }
        val all = blocks.flatMap { it.exercises }
        return LinkedHashMap(base).apply {
            put("estimated_workout_duration", mapOf("warmup" to warmup, "main_part" to main, "cooldown" to cooldown))
            put("workout_time", warmup + main + cooldown)
            put("total_rounds", blocks.filter { it.type == "main_part" }.sumOf { it.repeats })
            put("predicted_muscle_load", Muscles.toWire(load))
            put("muscle_groups_primary_muscles", primary)
            put("muscle_groups_secondary_muscles", secondary)
            put("mobility", all.count { it.template.primarySkill == "mobility" })
            put("relax", all.count { it.template.primarySkill == "flexibility" && it.template.bodyArea != "lowerBody" })
            put("stretch", all.count { it.template.traits?.contains("is_stretching") == true })
            put("warmup", blocks.filter { it.type == "warmup" }.sumOf { it.exercises.size })
            put("met_max", metMax)
            put("met_average", metAverage?.let { round2(it) })
        }
    }

    /**
     * Adds the load of [workSeconds] of [t] to [load]: one point per [LOAD_SECONDS_PER_POINT] seconds,
     * more with weight and effort; the primary muscle takes it whole, each secondary muscle half,
     * a full-body exercise a quarter on every muscle. Each muscle stops at 100.
     */
    fun addLoad(load: DoubleArray, t: Template, workSeconds: Double, weight: Double?, effort: Double) {
        val points = workSeconds / LOAD_SECONDS_PER_POINT * (1 + (weight ?: 0.0) / 50.0) * effort
        fun add(muscle: String, share: Double) {
            if (muscle == "full_body") {
                for (i in load.indices) load[i] = min(100.0, load[i] + points * share / 4)
            } else {
                val i = Muscles.LOAD_KEYS.indexOf(muscle)
                if (i >= 0) load[i] = min(100.0, load[i] + points * share)
            }
        }
        add(t.primaryMuscle, 1.0)
        t.secondaryMuscles.forEach { add(it, 0.5) }
    }

    fun effortFactor(effort: String?) = when (effort) { "easy" -> 0.8; "hard" -> 1.2; "max" -> 1.4; else -> 1.0 }

    /** Reads the blocks of a WorkoutDto the app sent back; every exercise must be a known template. */
    fun blocksFrom(workout: Fields): List<PlannedBlock> = workout.objList("exercises_blocks").map { b ->
        PlannedBlock(
            type = b.str("type"),
            name = b.strOrNull("name") ?: "",
            repeats = b.intOrNull("repeats") ?: 1,
            restBetweenExercises = b.intOrNull("rest_between_exercises") ?: 0,
            restTime = b.intOrNull("rest_time") ?: 0,
            exercises = b.objList("exercises").map { e ->
                val uuid = e.str("uuid")
                val t = ExerciseTemplates.byUuid[uuid] ?: throw HttpError(400, detail("Unknown exercise \"$uuid\"."))
                PlannedExercise(t, e.intOrNull("time"), e.intOrNull("repeats"), e.doubleOrNull("weight"), e.boolOrNull("ask_effort") ?: false)
            },
        )
    }

    /** Recovery of muscle freshness, in points per hour (empty to full in three days). */
    const val RECOVERY_PER_HOUR = 100.0 / 72
}
