/*
 * Maps coach cues to Media3 MediaItems that point at bundled asset files. The cues are intro
 * phrases, rep counts, durations, time left, rest, countdown, cooldown and fixed effects. Most
 * lookups filter a table of key-to-path pairs, pick one match at random where several share a key,
 * and pass the path to resolveAsset. resolveAsset inserts the current gender's value into any
 * {sex} placeholder. Gender is the only mutable state, so setGender should run before sounds are
 * requested, and items built earlier keep the path they were built with.
 */
package app.coach2

import androidx.media3.common.MediaItem
import app.fitness.Gender

class CoachSoundLibrary {
    /**
     * Several phrasings share each WelcomeType, so introSound varies the spoken intro. FINISH has
     * a single entry and always gives finishing_off_with.
     */
    private val introPaths = listOf(
        WelcomeType.GET_READY to "intro/{sex}/get_ready_for.m4a",
        WelcomeType.GET_READY to "intro/{sex}/get_set_for.m4a",
        WelcomeType.GET_READY to "intro/{sex}/starting_off_with.m4a",
        WelcomeType.NEXT to "intro/{sex}/be_ready.m4a",
        WelcomeType.NEXT to "intro/{sex}/coming_up.m4a",
        WelcomeType.NEXT to "intro/{sex}/here_you_go.m4a",
        WelcomeType.NEXT to "intro/{sex}/now_moving_into.m4a",
        WelcomeType.NEXT to "intro/{sex}/the_next_exercise_is.m4a",
        WelcomeType.NEXT to "intro/{sex}/time_for.m4a",
        WelcomeType.NEXT to "intro/{sex}/up_next.m4a",
        WelcomeType.FINISH to "intro/{sex}/finishing_off_with.m4a",
    )

    /**
     * Only these counts have recordings, so repSound returns null for any other value, such as 11
     * or 0.
     */
    private val repPaths = listOf(
        1 to "reps/{sex}/1_rep.m4a",
        2 to "reps/{sex}/2_reps.m4a",
        3 to "reps/{sex}/3_reps.m4a",
        4 to "reps/{sex}/4_reps.m4a",
        5 to "reps/{sex}/5_reps.m4a",
        6 to "reps/{sex}/6_reps.m4a",
        7 to "reps/{sex}/7_reps.m4a",
        8 to "reps/{sex}/8_reps.m4a",
        9 to "reps/{sex}/9_reps.m4a",
        10 to "reps/{sex}/10_reps.m4a",
        12 to "reps/{sex}/12_reps.m4a",
        15 to "reps/{sex}/15_reps.m4a",
        16 to "reps/{sex}/16_reps.m4a",
        18 to "reps/{sex}/18_reps.m4a",
        20 to "reps/{sex}/20_reps.m4a",
        25 to "reps/{sex}/25_reps.m4a",
        28 to "reps/{sex}/28_reps.m4a",
        30 to "reps/{sex}/30_reps.m4a",
        40 to "reps/{sex}/40_reps.m4a",
        45 to "reps/{sex}/45_reps.m4a",
        50 to "reps/{sex}/50_reps.m4a",
        60 to "reps/{sex}/60_reps.m4a",
        80 to "reps/{sex}/80_reps.m4a",
        100 to "reps/{sex}/100_reps.m4a",
    )

    /**
     * The keys are not in sorted order, which does no harm because lookups filter by equality
     * rather than by position.
     */
    private val timePaths = listOf(
        120 to "time/{sex}/2_min.m4a",
        10 to "time/{sex}/10_sec.m4a",
        15 to "time/{sex}/15_sec.m4a",
        20 to "time/{sex}/20_sec.m4a",
        30 to "time/{sex}/30_sec.m4a",
        35 to "time/{sex}/35_sec.m4a",
        40 to "time/{sex}/40_sec.m4a",
        45 to "time/{sex}/45_sec.m4a",
        50 to "time/{sex}/50_sec.m4a",
        60 to "time/{sex}/60_sec.m4a",
    )

    /**
     * Each key has several phrasings, so every call returns one of them at random. Only 5 and 10
     * have entries.
     */
    private val timeLeftPaths = listOf(
        5 to "time_left/{sex}/5_more_sec.m4a",
        5 to "time_left/{sex}/5_sec_left.m4a",
        5 to "time_left/{sex}/5_sec_to_go.m4a",
        10 to "time_left/{sex}/10_more_sec.m4a",
        10 to "time_left/{sex}/10_sec_left.m4a",
        10 to "time_left/{sex}/10_sec_stay_with_it.m4a",
        10 to "time_left/{sex}/10_sec_to_go.m4a",
    )

    /**
     * The key 60 appears twice, so restSound(60) picks at random between rest_1_min and
     * rest_60_sec.
     */
    private val restPaths = listOf(
        60 to "rest/{sex}/rest_1_min.m4a",
        120 to "rest/{sex}/rest_2_min.m4a",
        10 to "rest/{sex}/rest_10_sec.m4a",
        15 to "rest/{sex}/rest_15_sec.m4a",
        20 to "rest/{sex}/rest_20_sec.m4a",
        30 to "rest/{sex}/rest_30_sec.m4a",
        40 to "rest/{sex}/rest_40_sec.m4a",
        45 to "rest/{sex}/rest_45_sec.m4a",
        50 to "rest/{sex}/rest_50_sec.m4a",
        60 to "rest/{sex}/rest_60_sec.m4a",
    )

    /**
     * Keys 1 to 3 all point to the same file.
     */
    private val countdownPaths = listOf(
        1 to "workout/workout_countdown_1.m4a",
        2 to "workout/workout_countdown_1.m4a",
        3 to "workout/workout_countdown_1.m4a",
    )

    private val cooldownPaths = listOf(
        "cooldown/{sex}/cooldown_1.m4a",
        "cooldown/{sex}/cooldown_2.m4a"
    )

    private val swipeSoundPath = "workout/swipe_sound.m4a"

    private val countdownStartPath = "workout/workout_countdown_start.m4a"
    private val countdownFinishPath = "workout/workout_countdown_finish.m4a"

    /**
     * Starts as MALE until setGender is called, and resolveAsset reads it on every call.
     */
    private var gender: Gender = Gender.MALE

    fun randomCooldownSound() = resolveAsset(cooldownPaths.random())

    /**
     * Uses first, so a time with no entry, such as 0 or 4, throws NoSuchElementException instead
     * of returning null like the other value lookups.
     */
    fun countdownSound(
        time: Int
    ) = resolveAsset(countdownPaths.first { it.first == time }.second)

    fun countdownFinishSound() =resolveAsset(countdownFinishPath)

    /**
     * Calling random() on an empty filter result throws, so every WelcomeType passed in needs at
     * least one entry in introPaths.
     */
    fun introSound(welcomeType: WelcomeType) =
        resolveAsset(introPaths.filter { it.first == welcomeType }.random().second)

    fun repSound(value: Int) = repPaths.filter { it.first == value }.randomOrNull()
        ?.let { resolveAsset(it.second) }

    fun restSound(value: Int) = restPaths.filter { it.first == value }.randomOrNull()
        ?.let { resolveAsset(it.second) }

    fun countdownStartSound() =resolveAsset(countdownStartPath)

    fun swipeSound() = resolveAsset(swipeSoundPath)

    fun timeSound(value: Int) = timePaths.filter { it.first == value }.randomOrNull()
        ?.let { resolveAsset(it.second) }

    fun timeLeftSound(time: Int) = timeLeftPaths.filter { it.first == time }.randomOrNull()
        ?.let { resolveAsset(it.second) }

    /**
     * Changes only the items resolved after this call.
     */
    fun setGender(gender: Gender) {
        this.gender = gender
    }

    // Substitutes the voice's sex into the path and builds an asset URI from it.
    private fun resolveAsset(path: String): MediaItem = MediaItem.fromUri(
        "asset:///" + path.replace("{sex}", gender.value)
    )
}
