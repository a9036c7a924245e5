// Stand-in for the app's backend REST API, for running and testing here: the 25 method+path pairs
// of the app's Retrofit interfaces (AuthApi, StreakApi, HealthActivityApi, ZingAiApi,
// FitnessTestApi, WebSubscriptionApi, QuadeVioApi, WorkoutSyncApi, WorkoutApi), served from
// in-memory state per user. Sign-in is the anonymous token of POST v1/user/auth/ ("Authorization:
// Token ...") or a bearer JWT; an unknown token answers 401, an expired one 403, which is what the
// app's AuthTokenInterceptor treats as "refresh and retry".
package stubs.server

import com.auth0.android.StandInTenant
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.TreeMap
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

/** Everything the backend holds for one user (one app install or account uuid). */
class UserState internal constructor(val uuid: String, var registrationSource: String, internal var freshnessAt: Instant) {
    /** The stored profile, under its JSON names (ProfileDto plus any extra keys sent). */
    var profile: LinkedHashMap<String, Any?>? = null
        internal set

    /** DailyActivityScoreDto by date. */
    val streaks = TreeMap<String, Map<String, Any?>>()

    /** HealthActivityDto by external_id. */
    val healthActivities = LinkedHashMap<String, Map<String, Any?>>()

    /** FitnessTestResultDto by client_uuid. */
    val fitnessTests = LinkedHashMap<String, Map<String, Any?>>()

    /** Generated WorkoutDto by uuid. */
    val workouts = LinkedHashMap<String, Map<String, Any?>>()

    /** WorkoutSyncResultDto by client_workout_id. */
    val workoutResults = LinkedHashMap<String, Map<String, Any?>>()

    /** The scenarios sent to the AI-coach endpoint, in order. */
    val aiScenarios = mutableListOf<String>()

    internal var freshness = DoubleArray(Muscles.LOAD_KEYS.size) { 100.0 }
    internal val scans = mutableListOf<ScanJob>()
    internal var plan: Plan? = null
    internal var generatedCount = 0
}

internal class Session(val token: String, val uuid: String, val expiresAt: Instant)

internal class PlanDay(
    val uuid: String,
    val config: Map<String, Any?>,
    val workout: Map<String, Any?>,
    val dayOfCycle: Int,
    var actualWorkout: String? = null,
    var completedAt: Instant? = null,
)

/** A plan of [days] in a row from [start] (the day of day_of_cycle 1); config is derived from the profile it was built for. */
internal class Plan(val uuid: String, val config: Map<String, Any?>, val compatVersion: Int, val days: List<PlanDay>, val switchDate: Instant?, val start: LocalDate)

private typealias Handler = (Call, UserState) -> Reply

class Backend internal constructor(private val server: StubServer) {

    private val users = LinkedHashMap<String, UserState>()
    private val sessions = HashMap<String, Session>()
    private val bearerTokens = HashMap<String, Session>()
    private val portalTokens = HashMap<String, Session>()
    private val random = SecureRandom()

    /** How long a token from POST v1/user/auth/ stays valid. */
    @Volatile
    var tokenLifetime: Duration = Duration.ofDays(30)

    /** How long a body scan takes from upload to a finished report. */
    @Volatile
    var bodyScanProcessing: Duration = Duration.ofSeconds(3)

    /** The user with [uuid], if the backend knows one. */
    fun user(uuid: String): UserState? = synchronized(server.lock) { users[uuid] }

    /** Accepts [token] as "Authorization: Bearer [token]" for [uuid] until [expiresAt] (null: no expiry). */
    fun registerBearerToken(token: String, uuid: String, expiresAt: Instant? = null) = synchronized(server.lock) {
        bearerTokens[token] = Session(token, uuid, expiresAt ?: Instant.MAX)
    }

    private val media get() = server.mediaUrl

    private val routes = Routes<Handler>().apply {
        add("GET", "v1/user/profile/") { _, u -> Reply.ok(profileOf(u)) }
        add("POST", "v1/user/profile/", ::saveProfile)
        add("POST", "v3/user/account-delete/") { _, u -> deleteAccount(u) }
        add("POST", "v3/user/get-one-time-token") { _, u -> oneTimeToken(u) }
        add("GET", "v3/activity-streaks/fetch", ::fetchStreaks)
        add("POST", "v3/activity-streaks/save", ::saveStreaks)
        add("POST", "v3/android-health/save", ::saveHealth)
        add("POST", "v3/chatgpt/gpt-chat-completion", ::aiReply)
        add("POST", "v3/benchmark/fitness_test", ::saveFitnessTest)
        add("POST", "v3/subscriptions/cancel-subscription-user/") { _, u -> cancelWebSubscription(u) }
        add("POST", "v3/body-composition/analyze-images") { c, u -> BodyScans.upload(c, u, server.now(), bodyScanProcessing) }
        add("GET", "v3/body-composition/analysis-result-v2") { _, u -> BodyScans.latest(u, server.now()) }
        add("GET", "v3/body-composition/analysis-result-list") { c, u -> BodyScans.list(u, server.now(), c.query["cursor"]) }
        add("GET", "v3/body-composition/pdf-report-v2") { _, u -> BodyScans.pdf(u, server.now()) }
        add("GET", "v3/workout/workout-results/fetch", ::fetchWorkoutResults)
        add("POST", "v3/workout/generated-workouts-list", ::workoutsByIds)
        add("POST", "v3/workout/generate-workout", ::generateWorkouts)
        add("POST", "v3/workout/get-updated-workout-data/", ::updateWorkoutData)
        add("GET", "v3/workout/recommended-workout-parameters") { _, u -> recommendedParameters(u) }
        add("GET", "v3/workout/muscle-freshness") { _, u -> Reply.ok(Muscles.toWire(freshnessNow(u))) }
        add("PUT", "v3/workout/muscle-freshness", ::saveFreshness)
        add("GET", "v3/workout/exercise-templates-versioned", ::templates)
        add("POST", "v3/workout/workout-results", ::saveWorkoutResults)
        add("POST", "v3/training-programs/workout-plan/", ::workoutPlan)
    }

    internal fun handle(call: Call, path: String): Reply {
        if (path == "v1/user/auth/") {
            if (call.method != "POST") throw HttpError(405, detail("Method \"${call.method}\" not allowed."))
            return auth(call)
        }
        val handler = routes.find(call.method, path)
        return handler(call, authenticate(call))
    }

    // --- Sign-in ---------------------------------------------------------------------------

    private fun newToken(bytes: Int = 20): String {
        val b = ByteArray(bytes).also(random::nextBytes)
        return b.joinToString("") { "%02x".format(it) }
    }

    private fun auth(call: Call): Reply {
        val f = Fields.of(call.json())
        val uuid = f.str("uuid").trim()
        if (uuid.isEmpty()) throw HttpError(400, mapOf("uuid" to listOf("This field may not be blank.")))
        val source = f.str("registration_source")
        val now = server.now()
        users.getOrPut(uuid) { UserState(uuid, source, now) }
        val session = Session(newToken(), uuid, now.plus(tokenLifetime))
        sessions[session.token] = session
        return Reply.ok(mapOf("auth_token" to session.token))
    }

    private fun authenticate(call: Call): UserState {
        val header = call.header("Authorization")
            ?: throw HttpError(401, detail("Authentication credentials were not provided."))
        val parts = header.trim().split(Regex("\\s+"), limit = 2)
        if (parts.size != 2 || parts[1].isBlank()) throw HttpError(401, detail("Invalid token header."))
        val credential = parts[1]
        val now = server.now()
        return when (parts[0].lowercase()) {
            "token" -> {
                val session = sessions[credential] ?: throw HttpError(401, detail("Invalid token."))
                if (!now.isBefore(session.expiresAt)) throw HttpError(403, detail("Token has expired."))
                users[session.uuid] ?: throw HttpError(401, detail("User inactive or deleted."))
            }
            "bearer" -> {
                val registered = bearerTokens[credential]
                val uuid: String
                if (registered != null) {
                    if (!now.isBefore(registered.expiresAt)) throw HttpError(403, detail("Token has expired."))
                    uuid = registered.uuid
                } else {
                    val claims = jwtClaims(credential)
                    val exp = claims?.get("exp") as? Number
                    if (exp != null && !now.isBefore(Instant.ofEpochSecond(exp.toLong()))) {
                        throw HttpError(403, detail("Token has expired."))
                    }
                    // An Auth0 account not yet tied to a user becomes the user that its first request
                    // names (the one the app has been until the sign-up), else a new one.
                    uuid = (claims?.get("https://zing.coach/zing_uuid") as? String)
                        ?: (claims?.get("sub") as? String)?.let { StandInTenant.tie(it, call.header("X-Zing-UUID") ?: UUID.randomUUID().toString()) }
                        ?: call.header("X-Zing-UUID")
                        ?: (claims?.get("sub") as? String)
                        ?: throw HttpError(401, detail("Invalid token."))
                }
                users.getOrPut(uuid) { UserState(uuid, "android", now) }
            }
            else -> throw HttpError(401, detail("Invalid token header."))
        }
    }

    /** The payload of a JWT, or null when [token] is not one. The signature is not checked. */
    private fun jwtClaims(token: String): Map<*, *>? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        return try {
            // Only the middle segment is decoded, so the header's alg and the iss, aud and nbf
            // claims are never read, and any three-part token whose middle is base64url JSON
            // counts as a JWT. A standard JWT check under RFC 7519 and RFC 7515 rejects a token
            // whose signature fails or whose issuer, audience or not-before check fails.
            Json.parse(Base64.getUrlDecoder().decode(parts[1].trimEnd('='))) as? Map<*, *>
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: HttpError) {
            null
        }
    }

    private fun deleteAccount(user: UserState): Reply {
        users.remove(user.uuid)
        sessions.values.removeIf { it.uuid == user.uuid }
        bearerTokens.values.removeIf { it.uuid == user.uuid }
        portalTokens.values.removeIf { it.uuid == user.uuid }
        StandInTenant.delete(user.uuid)
        return Reply.noContent()
    }

    private fun oneTimeToken(user: UserState): Reply {
        val token = newToken(16)
        portalTokens[token] = Session(token, user.uuid, server.now().plus(PORTAL_TOKEN_LIFETIME))
        return Reply.ok(
            mapOf(
                "status" to "ok",
                "message" to null,
                "redirect_url" to "${server.baseUrl}portal/login?token=$token",
                "onetime_token" to token,
            ),
        )
    }

    /** The web portal's sign-in page, reached through the one-time token's redirect_url. */
    internal fun portal(call: Call, path: String): Reply {
        if (path != "login" || call.method != "GET") throw HttpError(404, detail("Not found."))
        val token = call.query["token"] ?: throw HttpError(400, detail("token is required."))
        val session = portalTokens.remove(token)
        if (session == null || !server.now().isBefore(session.expiresAt) || users[session.uuid] == null) {
            return Reply(401, page("Sign-in link expired", "This link was already used or has expired."), "text/html; charset=utf-8")
        }
        val features = server.payments.activeFeatures(session.uuid).joinToString(", ").ifEmpty { "none" }
        return Reply(200, page("Signed in", "Account ${session.uuid}. Active web features: $features."), "text/html; charset=utf-8")
    }

    private fun page(title: String, text: String) =
        "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
            .toByteArray()

    // --- Profile ---------------------------------------------------------------------------

    private fun profileOf(user: UserState): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        PROFILE_KEYS.forEach { out[it] = null }
        out["registration_source"] = user.registrationSource
        user.profile?.let { out.putAll(it) }
        return out
    }

    private fun saveProfile(call: Call, user: UserState): Reply {
        val f = Fields.of(call.json())
        if (f.obj["profile"] is Map<*, *>) {
            // ProfileUpdateRequestDto: the keys sent replace the stored ones.
            val update = f.obj("profile").obj
            validateProfileTypes(Fields(update, "profile."))
            val profile = user.profile ?: LinkedHashMap<String, Any?>().also { it["registration_source"] = user.registrationSource }
            profile.putAll(update)
            user.profile = profile
        } else {
            // ProfileDto: the profile is created (or replaced) as sent.
            user.registrationSource = f.str("registration_source")
            validateProfileTypes(f)
            user.profile = LinkedHashMap(f.obj)
        }
        return Reply.ok(profileOf(user))
    }

    private fun validateProfileTypes(f: Fields) {
        listOf("age", "preferred_workout_duration", "training_frequency").forEach { f.intOrNull(it) }
        listOf("height", "current_weight").forEach { f.doubleOrNull(it) }
        listOf("onboarding_completed", "calisthenics_workout_plan", "image_storage_consent").forEach { f.boolOrNull(it) }
        f.choiceOrNull("fitness_level", FITNESS_LEVELS)
        f.choiceOrNull("preferred_environment", ENVIRONMENTS)
        f.choiceOrNull("gender", listOf("male", "female", "other"))
        f.choiceOrNull("units", listOf("metric", "imperial"))
        if (f.has("equipment_by_environment")) {
            f.objList("equipment_by_environment").forEach { it.str("shortcut"); it.choice("environment", ENVIRONMENTS) }
        }
    }

    // --- Activity streaks, health activities, fitness test -----------------------------------

    private fun saveStreaks(call: Call, user: UserState): Reply {
        val items = Fields.items(call.json()).map { f ->
            val date = f.str("date")
            try {
                LocalDate.parse(date)
            } catch (e: DateTimeParseException) {
                f.fail("date", "Date has wrong format. Use YYYY-MM-DD.")
            }
            linkedMapOf(
                "date" to date,
                "activity_score" to f.double("activity_score"),
                "total_met_minutes" to f.double("total_met_minutes"),
                "streak_length" to f.int("streak_length"),
            )
        }
        items.forEach { user.streaks[it["date"] as String] = it }
        return Reply.json(201, mapOf("saved" to items.size))
    }

    private fun fetchStreaks(call: Call, user: UserState): Reply {
        val (results, next, previous) = page(user.streaks.values.toList(), call.query["cursor"], STREAK_PAGE)
        return Reply.ok(mapOf("results" to results, "next" to next, "previous" to previous))
    }

    private fun saveHealth(call: Call, user: UserState): Reply {
        val items = Fields.items(call.json())
        items.forEach { f ->
            f.str("data_origin_package_name")
            f.required("exercise_type")
            f.required("start")
            f.required("end")
            user.healthActivities[f.str("external_id")] = f.obj
        }
        return Reply.json(201, mapOf("saved" to items.size))
    }

    private fun saveFitnessTest(call: Call, user: UserState): Reply {
        val f = Fields.of(call.json())
        val id = f.str("client_uuid")
        f.str("benchmark_name")
        f.int("fitness_score")
        f.double("fitness_level")
        f.int("fitness_age")
        f.obj("fitness_challenge_info").str("username")
        for (exercise in listOf("squats", "push_ups", "sprint")) {
            f.double("${exercise}_level")
            f.int("${exercise}_score")
            f.int("${exercise}_total_reps")
            f.int("${exercise}_correct_reps")
            f.list("${exercise}_speed")
        }
        val created = !user.fitnessTests.containsKey(id)
        user.fitnessTests[id] = f.obj
        return Reply.json(if (created) 201 else 200, mapOf("client_uuid" to id))
    }

    // --- AI coach --------------------------------------------------------------------------

    /**
     * The backend proxies a language model the stand-in does not have: the reply is composed
     * from the user's own data and says so with is_generated_by_chatgpt = false.
     */
    private fun aiReply(call: Call, user: UserState): Reply {
        val scenario = Fields.of(call.json()).str("scenario")
        user.aiScenarios += scenario
        val name = user.profile?.get("name") as? String
        val streak = user.streaks.lastEntry()?.value?.get("streak_length") as? Int ?: 0
        val lastResult = user.workoutResults.values.maxByOrNull { it["start_time"] as String }
        val lastWorkout = lastResult?.let { user.workouts[it["generated_workout_uuid"]] }
        val lastName = (lastWorkout?.get("workout_data") as? Map<*, *>)?.get("name") as? String
        val freshness = freshnessNow(user)
        val freshest = Muscles.LOAD_KEYS[freshness.indices.maxByOrNull { freshness[it] } ?: 0]
        val tired = Muscles.LOAD_KEYS[freshness.indices.minByOrNull { freshness[it] } ?: 0]
        val lines = mutableListOf<String>()
        lines += (name?.let { "$it, " } ?: "") + when {
            streak >= 3 -> "you are on a $streak-day streak."
            streak > 0 -> "your streak is $streak day${if (streak == 1) "" else "s"} long."
            else -> "today is a good day to start a streak."
        }
        if (lastResult != null) {
            lines += "Your last workout${lastName?.let { " ($it)" } ?: ""} started ${(lastResult["start_time"] as String).substring(0, 10)}."
        }
        if (freshness[Muscles.LOAD_KEYS.indexOf(tired)] < 60) {
            lines += "Still recovering: ${Muscles.title(tired).lowercase()}. Most rested: ${Muscles.title(freshest).lowercase()}."
        } else {
            lines += "All muscle groups are well rested."
        }
        val tone = when {
            streak >= 3 -> "celebratory"
            lastResult != null -> "encouraging"
            else -> "motivational"
        }
        val content = lines.joinToString(" ").replaceFirstChar(Char::uppercase)
        return Reply.ok(mapOf("is_generated_by_chatgpt" to false, "content" to content, "tone" to tone))
    }

    // --- Web subscription --------------------------------------------------------------------

    /** Leaves [user] with no active web subscription: with none to cancel, that holds already. */
    private fun cancelWebSubscription(user: UserState): Reply {
        server.payments.cancel(user.uuid)
        return Reply.ok(mapOf("status" to "ok"))
    }

    // --- Workouts ----------------------------------------------------------------------------

    private fun generateWorkouts(call: Call, user: UserState): Reply {
        val configs = Fields.items(call.json()).map { GeneratorConfig.from(it) }
        if (configs.isEmpty()) throw HttpError(400, detail("At least one configuration is required."))
        val workouts = configs.flatMap { config ->
            val random = Random("${user.uuid}:${user.generatedCount++}".hashCode())
            Workouts.generate(config, random, media)
        }
        workouts.forEach { user.workouts[it["uuid"] as String] = it }
        return Reply.ok(mapOf("status" to "ok", "workouts" to workouts))
    }

    private fun workoutsByIds(call: Call, user: UserState): Reply {
        val ids = Fields.of(call.json()).strList("workouts_uuids")
        return Reply.ok(mapOf("status" to "ok", "workouts" to ids.mapNotNull { user.workouts[it] }))
    }

    private fun updateWorkoutData(call: Call, user: UserState): Reply {
        val workout = Fields.of(call.json()).obj("workout")
        val uuid = workout.str("uuid")
        workout.str("type")
        workout.str("environment")
        workout.obj("completion_screen")
        val sentData = workout.obj("workout_data")
        sentData.str("name")
        val blocks = Workouts.blocksFrom(workout)
        if (blocks.none { it.type == "main_part" && it.exercises.isNotEmpty() }) {
            return Reply.ok(mapOf("status" to "error", "message" to "The workout has no exercises left.", "workout_data" to sentData.obj))
        }
        val data = Workouts.workoutData(blocks, sentData.obj)
        user.workouts[uuid]?.let { stored ->
            user.workouts[uuid] = LinkedHashMap(stored).apply {
                put("workout_data", data)
                put("exercises_blocks", workout.obj["exercises_blocks"])
            }
        }
        return Reply.ok(mapOf("status" to "ok", "message" to null, "workout_data" to data))
    }

    private fun templates(call: Call, @Suppress("UNUSED_PARAMETER") user: UserState): Reply {
        val raw = call.query["exercises_compat_version"]
            ?: throw HttpError(400, mapOf("exercises_compat_version" to listOf("This field is required.")))
        val version = raw.toIntOrNull()
            ?: throw HttpError(400, mapOf("exercises_compat_version" to listOf("A valid integer is required.")))
        return Reply.ok(mapOf("exercise_templates" to ExerciseTemplates.forCompatVersion(version).map { it.toWire(media) }))
    }

    private fun freshnessNow(user: UserState): DoubleArray {
        val now = server.now()
        val hours = Duration.between(user.freshnessAt, now).toMillis() / 3_600_000.0
        if (hours > 0) {
            user.freshness = DoubleArray(user.freshness.size) { minOf(100.0, user.freshness[it] + hours * Workouts.RECOVERY_PER_HOUR) }
            user.freshnessAt = now
        }
        return user.freshness
    }

    private fun saveFreshness(call: Call, user: UserState): Reply {
        val values = Muscles.fromWire(Fields.of(call.json()))
        values.forEachIndexed { i, v ->
            if (v < 0 || v > 100) throw HttpError(400, mapOf(Muscles.LOAD_KEYS[i] to listOf("Ensure this value is between 0 and 100.")))
        }
        user.freshness = values
        user.freshnessAt = server.now()
        return Reply.ok(Muscles.toWire(values))
    }

    private fun saveWorkoutResults(call: Call, user: UserState): Reply {
        val items = Fields.items(call.json())
        val now = server.now()
        val freshness = freshnessNow(user)
        val batchLoad = Muscles.emptyLoad()
        for (item in items) {
            val clientId = item.str("client_workout_id")
            val generatedId = item.str("generated_workout_uuid")
            val start = Instant.ofEpochMilli(item.long("start_time"))
            val load = Muscles.emptyLoad()
            var workSeconds = 0L
            val blocks = item.objList("workout_results").map { b ->
                linkedMapOf(
                    "block_name" to b.str("block_name"),
                    "block_type" to b.str("block_type"),
                    "block_rest_time" to b.int("block_rest_time"),
                    "block_specified_repeats" to b.int("block_specified_repeats"),
                    "block_results" to b.objList("block_results").map { r ->
                        val exerciseId = r.str("exercise_uuid")
                        val template = ExerciseTemplates.byUuid[exerciseId]
                            ?: throw HttpError(400, detail("Unknown exercise \"$exerciseId\"."))
                        val effort = r.choiceOrNull("user_effort", EFFORTS) ?: "no"
                        linkedMapOf(
                            "user_effort" to effort,
                            "exercise_uuid" to exerciseId,
                            "exercise_results" to r.objList("exercise_results").map { x ->
                                val duration = x.intOrNull("duration")
                                val repeats = x.intOrNull("repeats")
                                val weight = x.doubleOrNull("weight")
                                val completed = x.boolOrNull("is_completed") ?: (duration != null || repeats != null)
                                if (completed) {
                                    val seconds = duration ?: ((repeats ?: 0) * SECONDS_PER_REP)
                                    workSeconds += seconds
                                    Workouts.addLoad(load, template, seconds.toDouble(), weight, Workouts.effortFactor(effort))
                                }
                                linkedMapOf("duration" to duration, "repeats" to repeats, "weight" to weight, "is_completed" to completed)
                            },
                        )
                    },
                )
            }
            val pauses = item.objList("pauses").mapNotNull { p ->
                val s = p.longOrNull("start_time")
                val e = p.longOrNull("end_time")
                if (s == null || e == null) null
                else mapOf("start_time" to isoTime(Instant.ofEpochMilli(s)), "end_time" to isoTime(Instant.ofEpochMilli(e)))
            }
            // A workout already recorded under this client id (a retried request) is not counted
            // twice; its recorded load is answered again.
            val recorded = user.workoutResults[clientId]
            if (recorded != null) {
                val recordedLoad = Muscles.fromWire(Fields.of(recorded["muscle_load"]))
                for (i in batchLoad.indices) batchLoad[i] = minOf(100.0, batchLoad[i] + recordedLoad[i])
                continue
            }
            for (i in freshness.indices) {
                freshness[i] = max(0.0, freshness[i] - load[i])
                batchLoad[i] = minOf(100.0, batchLoad[i] + load[i])
            }
            val end = if (now.isAfter(start)) now else start.plusSeconds(workSeconds)
            user.workoutResults[clientId] = linkedMapOf(
                "generated_workout_uuid" to generatedId,
                "client_workout_id" to clientId,
                "start_time" to isoTime(start),
                "end_time" to isoTime(end),
                "muscle_load" to Muscles.toWire(load),
                "pauses" to pauses,
                "workout_results" to blocks,
            )
            user.plan?.days?.firstOrNull { it.workout["uuid"] == generatedId && it.completedAt == null }?.let {
                it.completedAt = now
                it.actualWorkout = generatedId
            }
        }
        user.freshnessAt = now
        return Reply.ok(
            mapOf(
                "status" to "ok",
                "user_muscle_freshness" to Muscles.toWire(freshness),
                "workout_muscle_load" to Muscles.toWire(batchLoad),
            ),
        )
    }

    private fun fetchWorkoutResults(call: Call, user: UserState): Reply {
        val newestFirst = user.workoutResults.values.sortedByDescending { it["start_time"] as String }
        val (results, next, previous) = page(newestFirst, call.query["cursor"], RESULTS_PAGE)
        return Reply.ok(mapOf("next" to next, "previous" to previous, "results" to results))
    }

    // --- Recommendations and the training plan ------------------------------------------------

    /**
     * The settings a workout for this user would be generated with, from the profile. Environments
     * are answered lower-case ("home"), as the app's Moshi reads and writes its Environment enum
     * through WorkoutMoshiAdapters (by the enum's value) and as WorkoutMapper2 compares the
     * String-typed WorkoutDto.environment to "gym".
     */
    private class ProfileSettings(profile: Map<String, Any?>?) {
        val environment = (profile?.get("preferred_environment") as? String)?.lowercase()?.takeIf { it in ENVIRONMENTS } ?: "home"
        val fitnessLevel = (profile?.get("fitness_level") as? String)?.takeIf { it in FITNESS_LEVELS } ?: "beginner"
        val duration = ((profile?.get("preferred_workout_duration") as? Long)?.toInt() ?: 1800)
            .coerceIn(GeneratorConfig.MIN_DURATION, GeneratorConfig.MAX_DURATION)
        val frequency = ((profile?.get("training_frequency") as? Long)?.toInt() ?: 3).coerceIn(1, 7)
        val goal = profile?.get("primary_goal") as? String ?: "getInShape"
        val calisthenics = profile?.get("calisthenics_workout_plan") as? Boolean ?: false
        val equipment = (profile?.get("equipment_by_environment") as? List<*>).orEmpty()
            .mapNotNull { it as? Map<*, *> }
            .filter { (it["environment"] as? String)?.lowercase() == environment }
            .mapNotNull { it["shortcut"] as? String }
        val restrictions = (profile?.get("health_problems") as? List<*>).orEmpty().mapNotNull {
            when (it) { "backPain" -> "back_pain"; "kneePain" -> "knee_pain"; "shoulderPain" -> "shoulder_pain"; else -> null }
        }
        val targets = (profile?.get("target_muscles") as? List<*>).orEmpty().mapNotNull { it as? String }
            .flatMap {
                when (it) {
                    "arms" -> listOf("biceps", "triceps")
                    "legs" -> listOf("quadriceps", "hamstrings")
                    "abs" -> listOf("core")
                    else -> listOf(it).filter { m -> m in Muscles.LOAD_KEYS }
                }
            }
        val intensityForLevel = when (fitnessLevel) { "advanced" -> "high"; "intermediate" -> "medium"; else -> "low" }
    }

    private fun recommendedParameters(user: UserState): Reply {
        val p = ProfileSettings(user.profile)
        val freshness = freshnessNow(user)
        val average = freshness.average()
        val intensity = when {
            average >= 70 -> p.intensityForLevel
            average >= 40 -> if (p.intensityForLevel == "high") "medium" else "low"
            else -> "low"
        }
        val candidates = p.targets.ifEmpty { Muscles.LOAD_KEYS }
        val freshest = candidates.sortedByDescending { freshness[Muscles.LOAD_KEYS.indexOf(it)] }.take(3)
        fun params(category: String, muscles: List<String>, intensity: String) = linkedMapOf(
            "category" to category,
            "environment" to p.environment,
            "fitness_level" to p.fitnessLevel,
            "equipment" to p.equipment,
            "intensity" to intensity,
            "duration" to p.duration,
            "health_restrictions" to p.restrictions,
            "muscles" to muscles,
            "allow_supersets" to (p.fitnessLevel != "beginner"),
            "calisthenics" to p.calisthenics,
        )
        val list = mutableListOf(params("regular", freshest, intensity))
        if (average < 50) list.add(0, params("recovery", listOf("full_body"), "low"))
        if (p.goal == "loseWeight") list += params("cardio", listOf("full_body"), intensity)
        return Reply.ok(mapOf("status" to "ok", "recommended_workout_parameters" to list))
    }

    /**
     * The user's plan: a week of days in a row, each with its planned workout (recovery on the days
     * without training), current_day being today's place in it, as the app's WorkoutPlanMapper
     * reads them. A new plan is built when the cycle is over (it starts today), or when the compat
     * version, the profile's plan settings change or every day is done: then, unless the plan
     * being replaced was first made today and nothing of it is done, it switches (switch_date
     * today) and starts tomorrow, the day the app puts its first day on.
     */
    private fun workoutPlan(call: Call, user: UserState): Reply {
        val version = Fields.of(call.json()).intOrNull("exercises_compat_version") ?: 2
        val now = server.now()
        val today = LocalDate.ofInstant(now, ZoneId.systemDefault())
        val current = user.plan
        val settings = ProfileSettings(user.profile)
        val config = planConfig(settings)
        val over = current != null && !today.isBefore(current.start.plusDays(current.days.size.toLong()))
        if (current == null || over || current.compatVersion != version || current.config != config ||
            current.days.all { it.completedAt != null }
        ) {
            val fresh = current == null || over ||
                (current.switchDate == null && current.start == today && current.days.none { it.completedAt != null })
            user.plan = buildPlan(user, version, settings, config, if (fresh) null else now, if (fresh) today else today.plusDays(1))
        }
        val plan = user.plan!!
        val currentDay = max(1, ChronoUnit.DAYS.between(plan.start, today).toInt() + 1)
        return Reply.ok(
            mapOf(
                "status" to "ok",
                "workout_plan" to linkedMapOf(
                    "uuid" to plan.uuid,
                    "config" to plan.config,
                    "is_active" to true,
                    "current_day" to currentDay,
                    "switch_date" to plan.switchDate?.let { isoTime(it, ZoneId.systemDefault()) },
                    "plan_days" to plan.days.map {
                        linkedMapOf(
                            "uuid" to it.uuid,
                            "config" to it.config,
                            "planned_workout" to it.workout,
                            "actual_workout" to it.actualWorkout,
                            "completed_at" to it.completedAt?.let { t -> isoTime(t) },
                            "day_of_cycle" to it.dayOfCycle,
                        )
                    },
                ),
            ),
        )
    }

    /** The plan's config for [p]: one day config a day of the cycle, the training days spread over it. */
    private fun planConfig(p: ProfileSettings): Map<String, Any?> {
        val push = listOf("chest", "shoulders", "triceps")
        val pull = listOf("back", "biceps", "lower_back")
        val legs = listOf("quadriceps", "glutes", "hamstrings", "core")
        val split: List<Pair<String, List<String>>> = when (p.frequency) {
            1 -> listOf("regular" to listOf("full_body"))
            2 -> listOf("regular" to push + pull - "lower_back", "regular" to legs)
            else -> listOf("regular" to push, "regular" to pull, "regular" to legs) +
                (0 until p.frequency - 3).map { "regular" to listOf("full_body") }
        }
        // The app sends how many days a week (training_frequency), not which: the training days
        // are spread as evenly as the week allows from today on, e.g. 3 on days 1, 3 and 6.
        val trainingDays = split.indices.associateBy { (it * CYCLE_DAYS.toDouble() / split.size).roundToInt() }
        val repRange = when (p.goal) { "gainMuscle" -> "8-12"; "loseWeight" -> "12-15"; else -> "10-15" }
        val daysConfig = (0 until CYCLE_DAYS).map { day ->
            val (category, muscles) = trainingDays[day]?.let { split[it] } ?: ("recovery" to listOf("full_body"))
            val intensity = if (category == "recovery") "low" else p.intensityForLevel
            linkedMapOf(
                "environment" to p.environment,
                "muscles" to muscles,
                "category" to category,
                "fitness_level" to p.fitnessLevel,
                "intensity" to intensity,
                "count" to 1,
                "equipment" to p.equipment,
                "duration" to p.duration,
                "health_restrictions" to p.restrictions,
                "allow_supersets" to (p.fitnessLevel != "beginner"),
                "allow_cardio" to (p.goal == "loseWeight"),
                "allow_default" to true,
                "rep_range" to repRange,
            )
        }
        return linkedMapOf(
            "cycle_size" to CYCLE_DAYS,
            "frequency" to p.frequency,
            "goal" to p.goal,
            "environment" to p.environment,
            "days_config" to daysConfig,
            "calisthenics" to p.calisthenics,
        )
    }

    private fun buildPlan(user: UserState, version: Int, p: ProfileSettings, config: Map<String, Any?>, switchDate: Instant?, start: LocalDate): Plan {
        val days = (config["days_config"] as List<*>).mapIndexed { i, dayConfig ->
            @Suppress("UNCHECKED_CAST")
            val generator = GeneratorConfig.from(Fields((dayConfig as Map<String, Any?>) + mapOf("calisthenics" to p.calisthenics, "exercises_compat_version" to version)))
            val random = Random("${user.uuid}:${user.generatedCount++}".hashCode())
            val workout = Workouts.generate(generator, random, media).single()
            user.workouts[workout["uuid"] as String] = workout
            PlanDay(UUID.randomUUID().toString(), dayConfig, workout, dayOfCycle = i + 1)
        }
        return Plan(UUID.randomUUID().toString(), config, version, days, switchDate, start)
    }

    companion object {
        private val PORTAL_TOKEN_LIFETIME: Duration = Duration.ofMinutes(5)
        private const val STREAK_PAGE = 30
        private const val RESULTS_PAGE = 20
        private const val CYCLE_DAYS = 7

        private val PROFILE_KEYS = listOf(
            "motivational_coach", "units", "height", "fitness_level", "registration_source", "preferred_environment",
            "name", "preferred_workout_duration", "target_muscles", "current_weight", "age", "primary_goal", "gender",
            "equipment_by_environment", "health_problems", "body_type", "training_frequency", "workout_activities",
            "onboarding_completed", "calisthenics_workout_plan",
        )

        /**
         * One page of [items] from an opaque [cursor] (none: the first page). An unreadable cursor
         * answers 404, as a cursor-paginated API does.
         */
        internal fun <T> page(items: List<T>, cursor: String?, size: Int): Triple<List<T>, String?, String?> {
            val offset = if (cursor == null) 0 else {
                val decoded = try {
                    String(Base64.getUrlDecoder().decode(cursor), Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    ""
                }
                decoded.removePrefix("o=").takeIf { decoded.startsWith("o=") }?.toIntOrNull()?.takeIf { it >= 0 }
                    ?: throw HttpError(404, detail("Invalid cursor"))
            }
            fun encode(o: Int) = Base64.getUrlEncoder().withoutPadding().encodeToString("o=$o".toByteArray())
            val end = minOf(items.size, offset + size)
            val results = if (offset >= items.size) emptyList() else items.subList(offset, end)
            val next = if (end < items.size) encode(end) else null
            val previous = if (offset > 0) encode(max(0, offset - size)) else null
            return Triple(results, next, previous)
        }
    }
}
