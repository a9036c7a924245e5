// Stand-in for the app's backend body-composition service, for running and testing here: POST
// v3/body-composition/analyze-images takes the front and side photos (multipart), checks them and
// queues an analysis job; the job finishes after Backend.bodyScanProcessing and its report is
// computed from the measurements in the user's profile (height, weight, age, sex, goal, training
// frequency) with standard body-composition formulas. The report is served as
// QuadeVioAnalysisResultDto JSON, as a paged list, and as a PDF.
package stubs.server

import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.Instant
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class ScanJob(val id: Int, val createdAt: Instant, val readyAt: Instant, val measurements: Measurements) {
    var report: Map<String, Any?>? = null
}

internal class Measurements(
    val heightCm: Double,
    val weightKg: Double,
    val age: Int,
    val sex: String,
    val goal: String,
    val fitnessLevel: String,
    val trainingFrequency: Int,
)

internal class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray)

internal object BodyScans {
    const val MAX_IMAGE_BYTES = 10 * 1024 * 1024
    private const val MIN_IMAGE_SIDE = 64
    private const val PAGE = 20

    fun upload(call: Call, user: UserState, now: Instant, processing: Duration): Reply {
        val contentType = call.header("Content-Type") ?: ""
        if (!contentType.startsWith("multipart/form-data")) {
            throw HttpError(415, detail("Unsupported media type \"$contentType\" in request."))
        }
        val parts = parseMultipart(contentType, call.body).associateBy { it.name }
        for (name in listOf("front_view", "side_view")) {
            val part = parts[name] ?: throw HttpError(400, mapOf(name to listOf("No file was submitted.")))
            if (part.data.isEmpty()) throw HttpError(400, mapOf(name to listOf("The submitted file is empty.")))
            if (part.data.size > MAX_IMAGE_BYTES) {
                throw HttpError(400, detail("Image file too large: $name has ${part.data.size} bytes, the limit is $MAX_IMAGE_BYTES."))
            }
            val (w, h) = imageSize(part.data)
                ?: throw HttpError(400, detail("Body not found or partly visible: $name is not a readable JPEG or PNG image."))
            if (min(w, h) < MIN_IMAGE_SIDE) {
                throw HttpError(400, detail("Body not found or partly visible: $name is only $w x $h pixels."))
            }
            if (w > h) {
                throw HttpError(400, detail("Unacceptable body position: $name is a landscape picture ($w x $h); stand upright in a portrait frame."))
            }
        }
        val p = user.profile
        val height = (p?.get("height") as? Number)?.toDouble()
        val weight = (p?.get("current_weight") as? Number)?.toDouble()
        val age = (p?.get("age") as? Number)?.toInt()
        val sex = (p?.get("gender") as? String)?.let { if (it == "female") "female" else "male" }
        if (height == null || weight == null || age == null || sex == null || height <= 0 || weight <= 0) {
            throw HttpError(400, detail("The profile needs height, current_weight, age and gender before a body scan."))
        }
        val measurements = Measurements(
            heightCm = height,
            weightKg = weight,
            age = age,
            sex = sex,
            goal = p["primary_goal"] as? String ?: "getInShape",
            fitnessLevel = p["fitness_level"] as? String ?: "beginner",
            trainingFrequency = ((p["training_frequency"] as? Number)?.toInt() ?: 3).coerceIn(0, 7),
        )
        val job = ScanJob(user.scans.size + 1, now, now.plus(processing), measurements)
        user.scans += job
        return Reply.json(202, mapOf("status" to "processing", "id" to job.id))
    }

    /** Finishes the jobs whose time has come. */
    private fun process(user: UserState, now: Instant) {
        user.scans.filter { it.report == null && !now.isBefore(it.readyAt) }.forEach { it.report = report(it) }
    }

    fun latest(user: UserState, now: Instant): Reply {
        process(user, now)
        val job = user.scans.lastOrNull() ?: throw HttpError(404, detail("No body scan has been uploaded."))
        val done = user.scans.lastOrNull { it.report != null }
        val status = if (job.report != null) "completed" else "processing"
        if (done == null) throw HttpError(404, mapOf("status" to status, "detail" to "The analysis is not ready yet."))
        return Reply.ok(mapOf("status" to status, "analysis_result" to done.report))
    }

    fun list(user: UserState, now: Instant, cursor: String?): Reply {
        process(user, now)
        val reports = user.scans.mapNotNull { it.report }.reversed()
        val (results, next, _) = Backend.page(reports, cursor, PAGE)
        return Reply.ok(mapOf("results" to results, "next" to next))
    }

    fun pdf(user: UserState, now: Instant): Reply {
        process(user, now)
        val report = user.scans.lastOrNull { it.report != null }?.report
            ?: throw HttpError(404, detail("No finished body scan report."))
        return Reply(200, Pdf.write(reportLines(report)), "application/pdf")
    }

    // --- The report ------------------------------------------------------------------------

    private class Bands(val lows: List<Double>, val names: List<String>) {
        fun category(v: Double) = names[lows.indexOfLast { v >= it }.coerceAtLeast(0)]
        fun toWire(): Map<String, Any?> = names.indices.associate { i ->
            names[i] to mapOf("lower_bound" to if (i == 0) null else lows[i], "upper_bound" to lows.getOrNull(i + 1))
        }

        /** The band index plus the position inside the band (0..1), for the roadmap chart. */
        fun position(v: Double): Double {
            val i = lows.indexOfLast { v >= it }.coerceAtLeast(0)
            val lo = if (i == 0) 0.0 else lows[i]
            val hi = lows.getOrNull(i + 1) ?: (lo + (lo - lows[max(0, i - 1)]).coerceAtLeast(1.0))
            return i + ((v - lo) / (hi - lo)).coerceIn(0.0, 0.99)
        }
    }

    private fun lmiBands(sex: String) = if (sex == "female") {
        Bands(listOf(0.0, 14.6, 16.5, 18.0), listOf("LOW", "AVERAGE", "FITNESS", "ATHLETIC"))
    } else {
        Bands(listOf(0.0, 16.7, 19.0, 21.0), listOf("LOW", "AVERAGE", "FITNESS", "ATHLETIC"))
    }

    private fun fmiBands(sex: String) = if (sex == "female") {
        Bands(listOf(0.0, 3.5, 5.0, 9.0, 13.0), listOf("VERY_LOW", "LOW", "HEALTHY", "HIGH", "VERY_HIGH"))
    } else {
        Bands(listOf(0.0, 2.0, 3.0, 6.0, 9.0), listOf("VERY_LOW", "LOW", "HEALTHY", "HIGH", "VERY_HIGH"))
    }

    /** Body-fat bands for the weight-loss chart: ESSENTIAL, ATHLETE, FITNESS, NORMAL, OVERFAT, OBESE. */
    private fun fatBands(sex: String) = if (sex == "female") {
        Bands(listOf(0.0, 14.0, 21.0, 25.0, 32.0, 38.0), listOf("ESSENTIAL", "ATHLETE", "FITNESS", "NORMAL", "OVERFAT", "OBESE"))
    } else {
        Bands(listOf(0.0, 6.0, 14.0, 18.0, 25.0, 30.0), listOf("ESSENTIAL", "ATHLETE", "FITNESS", "NORMAL", "OVERFAT", "OBESE"))
    }

    fun report(job: ScanJob): Map<String, Any?> {
        val m = job.measurements
        val male = m.sex == "male"
        val hM = m.heightCm / 100
        val bmi = m.weightKg / (hM * hM)
        // Deurenberg et al. (1991): body fat % from BMI, age and sex.
        val fatPct = (1.2 * bmi + 0.23 * m.age - 10.8 * (if (male) 1 else 0) - 5.4).coerceIn(3.0, 60.0)
        val essentialPct = if (male) 3.0 else 12.0
        val healthyLow = if (male) 8.0 else 21.0
        val healthyHigh = if (male) 20.0 else 32.0
        val insufficientEssentialPct = max(0.0, essentialPct - fatPct)
        val normalStoredPct = (fatPct - essentialPct).coerceIn(0.0, healthyHigh - essentialPct)
        val insufficientNormalPct = if (fatPct < healthyLow) healthyLow - max(fatPct, essentialPct) else 0.0
        val excessivePct = max(0.0, fatPct - healthyHigh)
        val fatMass = m.weightKg * fatPct / 100
        val leanMass = m.weightKg - fatMass
        fun mass(pct: Double) = round2(m.weightKg * pct / 100)
        val lmi = leanMass / (hM * hM)
        val fmi = fatMass / (hM * hM)
        val lmiBands = lmiBands(m.sex)
        val fmiBands = fmiBands(m.sex)
        // Katch-McArdle resting metabolic rate from lean mass.
        val rmr = (370 + 21.6 * leanMass).roundToInt()
        val activity = when {
            m.trainingFrequency <= 0 -> "sedentary" to 1.2
            m.trainingFrequency <= 2 -> "light_exercise" to 1.375
            m.trainingFrequency <= 4 -> "moderate_exercise" to 1.55
            m.trainingFrequency <= 6 -> "heavy_exercise" to 1.725
            else -> "athlete" to 1.9
        }
        val expenditure = (rmr * activity.second).roundToInt()
        val lowFat = fatPct < healthyLow
        val highFat = fatPct > healthyHigh
        val roadmapType = when {
            m.goal == "loseWeight" && !lowFat -> "weight_loss"
            m.goal == "gainMuscle" && !highFat -> "gain_muscle"
            highFat -> "weight_loss"
            m.goal == "gainMuscle" || lowFat -> "gain_muscle"
            else -> "maintenance"
        }
        val shouldChangeGoal = (m.goal == "gainMuscle" && highFat) || (m.goal == "loseWeight" && lowFat)
        val delta = when (roadmapType) { "weight_loss" -> -DAILY_DEFICIT; "gain_muscle" -> 300; else -> 0 }
        val plan = when (roadmapType) { "weight_loss" -> "cutting"; "gain_muscle" -> "bulking"; else -> "maintenance" }
        val calories = expenditure + delta
        val proteins = (m.weightKg * if (roadmapType == "gain_muscle") 2.0 else 1.6).roundToInt()
        val fats = (calories * 0.25 / 9).roundToInt()
        val carbs = max(0, ((calories - proteins * 4 - fats * 9) / 4.0).roundToInt())

        val roadmap: Map<String, Any?> = when (roadmapType) {
            "weight_loss" -> {
                val target = min(healthyHigh - 2, max(healthyLow + 2, fatPct - 5))
                val targetWeight = leanMass / (1 - target / 100)
                val fatToBurn = max(0.0, m.weightKg - targetWeight)
                val kcal = (fatToBurn * KCAL_PER_KG_FAT).roundToInt()
                val days = ceil(kcal.toDouble() / DAILY_DEFICIT).toInt()
                val bands = fatBands(m.sex)
                val points = (0..4).map { step ->
                    val d = days * step / 4
                    val w = m.weightKg - fatToBurn * step / 4
                    val pct = (w - leanMass) / w * 100
                    mapOf("days" to d, "y" to round2(bands.position(pct)), "weight" to round1(w), "type" to if (step == 0) "current" else "target")
                }
                linkedMapOf(
                    "target_category" to bands.category(target),
                    "target_category_name" to bands.category(target).lowercase(),
                    "fat_to_burn" to round1(fatToBurn),
                    "calories_to_burn" to kcal,
                    "calories_to_burn_per_day" to DAILY_DEFICIT,
                    "days" to days,
                    "pushups" to (kcal / KCAL_PER_PUSHUP).roundToInt(),
                    // Whole kilometres despite the key, as the app reads it and its sample result gives it.
                    "running_miles" to (kcal / KCAL_PER_KM).toInt(),
                    "yoga_hours" to (kcal / KCAL_PER_YOGA_HOUR).roundToInt(),
                    "target_fat_percentage" to round1(target),
                    "target_weight" to round1(targetWeight),
                    "should_change_goal" to shouldChangeGoal,
                    "days_are_exceeded" to (days > 365),
                    "roadmap_points" to if (fatToBurn > 0) points else emptyList(),
                )
            }
            "gain_muscle" -> {
                val current = lmiBands.category(lmi)
                val nextIndex = min(lmiBands.names.lastIndex, lmiBands.names.indexOf(current) + 1)
                val targetLmi = if (nextIndex == lmiBands.names.indexOf(current)) lmi + 1 else lmiBands.lows[nextIndex]
                val leanToGain = max(0.0, (targetLmi - lmi) * hM * hM)
                val daysToResult = ceil(leanToGain / LEAN_GAIN_PER_WEEK * 7).toInt()
                val weeks = daysToResult / 7.0
                val points = (0..4).map { step ->
                    val d = daysToResult * step / 4
                    val lean = leanMass + leanToGain * step / 4
                    mapOf(
                        "days" to d,
                        "y" to round2(lmiBands.position(lean / (hM * hM))),
                        "weight" to round1(m.weightKg + leanToGain * step / 4),
                        "type" to if (step == 0) "current" else "target",
                    )
                }
                linkedMapOf(
                    "lmi" to round2(lmi),
                    "target_lmi" to round2(targetLmi),
                    "target_category" to lmiBands.names[nextIndex],
                    "target_category_name" to lmiBands.names[nextIndex].lowercase(),
                    "lean_mass_to_gain" to round1(leanToGain),
                    "target_weight" to round1(m.weightKg + leanToGain),
                    "days_to_result" to daysToResult,
                    "workouts" to (weeks * max(2, m.trainingFrequency)).roundToInt(),
                    // Extra protein for the new muscle (about 20% protein), at 6 g per egg.
                    "eggs" to (leanToGain * 1000 * 0.2 / 6).roundToInt(),
                    "should_change_goal" to shouldChangeGoal,
                    "days_are_exceeded" to (daysToResult > 365),
                    "roadmap_points" to if (leanToGain > 0) points else emptyList(),
                )
            }
            else -> linkedMapOf("should_change_goal" to shouldChangeGoal, "roadmap_points" to emptyList<Any>())
        }

        val fatWord = when {
            excessivePct > 0 -> "above the healthy range"
            insufficientNormalPct > 0 -> "below the healthy range"
            else -> "within the healthy range"
        }
        val lmiCategory = lmiBands.category(lmi)
        val workoutsPerWeek = max(3, m.trainingFrequency)
        return linkedMapOf(
            "created_at" to isoTime(job.readyAt),
            "overall_summary" to mapOf(
                "bottom_line" to "Body fat ${round1(fatPct)}% is $fatWord; lean mass index ${round1(lmi)} is ${lmiCategory.lowercase()}.",
                "things_to_do" to when (roadmapType) {
                    "weight_loss" -> "Keep a daily deficit of about $DAILY_DEFICIT kcal and train $workoutsPerWeek times a week."
                    "gain_muscle" -> "Eat about $proteins g of protein a day and train with progressive load."
                    else -> "Keep your current balance of training and nutrition."
                },
                "things_to_avoid" to if (excessivePct > 0) "Avoid sugary drinks and long sedentary stretches." else "Avoid crash diets.",
            ),
            "training_summary" to mapOf(
                "bottom_line" to "Your activity level is ${activity.first.replace('_', ' ')}.",
                "things_to_do" to if (roadmapType == "gain_muscle") "Strength training in the 8-12 rep range." else "Mix strength work with cardio.",
                "things_to_avoid" to "Training the same muscles on consecutive days.",
            ),
            "types_of_workouts" to mapOf(
                "types" to if (roadmapType == "gain_muscle") "strength" else "strength and cardio",
                "duration" to if (roadmapType == "weight_loss") "45 minutes" else "30-40 minutes",
                "frequency" to "$workoutsPerWeek times a week",
            ),
            "nutrition_summary" to mapOf(
                "things_to_do" to listOf("Aim for $calories kcal a day.", "Get $proteins g of protein a day."),
                "things_to_avoid" to listOf(if (delta < 0) "Eating back the deficit on weekends." else "Skipping meals."),
            ),
            "insufficient_essential_fat_tips" to if (insufficientEssentialPct > 0) "Your essential fat is below ${essentialPct}%; raise your energy intake." else null,
            "insufficient_normal_stored_fat_tips" to if (insufficientNormalPct > 0) "Your stored fat is below the healthy range; eat a little above maintenance." else null,
            "age" to m.age,
            "height" to m.heightCm.roundToInt(),
            "sex" to m.sex,
            "fitness_level" to m.fitnessLevel,
            "activity_level" to activity.first,
            "fitness_goal" to m.goal,
            "body_component_percentages" to mapOf(
                "total_fat_percentage" to round2(fatPct),
                "lean_percentage" to round2(100 - fatPct),
                "essential_fat_percentage" to round2(min(fatPct, essentialPct)),
                "normal_stored_fat_percentage" to round2(normalStoredPct),
                "insufficient_essential_fat_percentage" to round2(insufficientEssentialPct),
                "insufficient_normal_stored_fat_percentage" to round2(insufficientNormalPct),
                "excessive_fat_percentage" to round2(excessivePct),
            ),
            "total_weight" to round2(m.weightKg),
            "body_component_masses" to mapOf(
                "total_fat_mass" to round2(fatMass),
                "lean_mass" to round2(leanMass),
                "essential_fat_mass" to mass(min(fatPct, essentialPct)),
                "insufficient_essential_fat_mass" to mass(insufficientEssentialPct),
                "normal_stored_fat_mass" to mass(normalStoredPct),
                "insufficient_normal_stored_fat_mass" to mass(insufficientNormalPct),
                "excessive_fat_mass" to mass(excessivePct),
            ),
            "lmi" to round2(lmi),
            "lmi_category" to lmiCategory,
            "lmi_reference_range_bounds" to lmiBands.toWire(),
            "fmi" to round2(fmi),
            "fmi_category" to fmiBands.category(fmi),
            "fmi_reference_range_bounds" to fmiBands.toWire(),
            "resting_metabolic_rate_per_day" to rmr,
            "resting_metabolic_rate_per_week" to rmr * 7,
            "resting_metabolic_rate_per_year" to rmr * 365,
            "num_nyc_marathons" to (rmr * 365 / KCAL_PER_MARATHON).roundToInt(),
            "nutrition_plan" to plan,
            "energy_expendature" to expenditure,
            "calories_deficit_or_proficit" to delta,
            "calories_per_day_for_nutrition_plan" to calories,
            "macronutrients" to mapOf("carbohydrates" to carbs, "proteins" to proteins, "fats" to fats),
            "roadmap_type" to roadmapType,
            "roadmap_data" to roadmap,
        )
    }

    private const val DAILY_DEFICIT = 500
    private const val KCAL_PER_KG_FAT = 7700.0
    private const val KCAL_PER_PUSHUP = 0.5
    private const val KCAL_PER_KM = 62.5
    private const val KCAL_PER_YOGA_HOUR = 250.0
    private const val KCAL_PER_MARATHON = 2600.0
    private const val LEAN_GAIN_PER_WEEK = 0.25

    private fun reportLines(r: Map<String, Any?>): List<String> {
        val pct = r["body_component_percentages"] as Map<*, *>
        val masses = r["body_component_masses"] as Map<*, *>
        val macros = r["macronutrients"] as Map<*, *>
        val summary = r["overall_summary"] as Map<*, *>
        return listOf(
            "Body scan report",
            "Created: ${r["created_at"]}",
            "Age ${r["age"]}, height ${r["height"]} cm, weight ${r["total_weight"]} kg, sex ${r["sex"]}",
            "Body fat: ${pct["total_fat_percentage"]}% (${masses["total_fat_mass"]} kg)",
            "Lean mass: ${masses["lean_mass"]} kg (${pct["lean_percentage"]}%)",
            "LMI ${r["lmi"]} (${r["lmi_category"]}), FMI ${r["fmi"]} (${r["fmi_category"]})",
            "Resting metabolic rate: ${r["resting_metabolic_rate_per_day"]} kcal a day",
            "Nutrition plan: ${r["nutrition_plan"]}, ${r["calories_per_day_for_nutrition_plan"]} kcal a day",
            "Macros: carbohydrates ${macros["carbohydrates"]} g, proteins ${macros["proteins"]} g, fats ${macros["fats"]} g",
            "Roadmap: ${r["roadmap_type"]}",
            summary["bottom_line"].toString(),
        )
    }

    // --- Multipart and image headers ----------------------------------------------------------

    fun parseMultipart(contentType: String, body: ByteArray): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: throw HttpError(400, detail("Multipart form parse error - boundary is missing."))
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var pos = indexOf(body, delimiter, 0)
        if (pos < 0) throw HttpError(400, detail("Multipart form parse error - no parts."))
        while (true) {
            pos += delimiter.size
            if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
            pos = skipLineBreak(body, pos)
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), pos)
            if (headerEnd < 0) throw HttpError(400, detail("Multipart form parse error - part headers are not terminated."))
            val headers = String(body, pos, headerEnd - pos, Charsets.UTF_8).split("\r\n").associate {
                it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim()
            }
            val dataStart = headerEnd + 4
            val next = indexOf(body, delimiter, dataStart)
            if (next < 0) throw HttpError(400, detail("Multipart form parse error - closing boundary is missing."))
            var dataEnd = next
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r'.code.toByte() && body[dataEnd - 1] == '\n'.code.toByte()) dataEnd -= 2
            val disposition = headers["content-disposition"] ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            if (name != null) parts += Part(name, filename, headers["content-type"], body.copyOfRange(dataStart, dataEnd))
            pos = next
        }
        return parts
    }

    private fun skipLineBreak(b: ByteArray, p: Int): Int =
        if (p + 1 < b.size && b[p] == '\r'.code.toByte() && b[p + 1] == '\n'.code.toByte()) p + 2 else p

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }

    /** Width and height from a PNG or JPEG header, or null when [data] is neither. */
    fun imageSize(data: ByteArray): Pair<Int, Int>? {
        fun u8(i: Int) = data[i].toInt() and 0xff
        fun u16(i: Int) = u8(i) shl 8 or u8(i + 1)
        fun u32(i: Int) = u16(i) shl 16 or u16(i + 2)
        if (data.size >= 24 && u8(0) == 0x89 && data[1] == 'P'.code.toByte() && data[2] == 'N'.code.toByte() && data[3] == 'G'.code.toByte()) {
            return u32(16) to u32(20)
        }
        if (data.size >= 4 && u8(0) == 0xff && u8(1) == 0xd8) {
            var i = 2
            while (i + 9 < data.size) {
                if (u8(i) != 0xff) return null
                val marker = u8(i + 1)
                if (marker == 0xd8 || marker in 0xd0..0xd7 || marker == 0x01) { i += 2; continue }
                val length = u16(i + 2)
                val isFrame = marker in 0xc0..0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc
                if (isFrame) return u16(i + 7) to u16(i + 5)
                i += 2 + length
            }
        }
        return null
    }
}

/** A one-page PDF of text lines (Helvetica), enough for the app to save and open. */
internal object Pdf {
    fun write(lines: List<String>): ByteArray {
        val text = StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n")
        lines.forEach { text.append('(').append(escape(it)).append(") Tj T*\n") }
        text.append("ET")
        val content = text.toString().toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun w(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        w("%PDF-1.4\n")
        objects.forEachIndexed { i, o ->
            offsets += out.size()
            w("${i + 1} 0 obj\n$o\nendobj\n")
        }
        offsets += out.size()
        w("5 0 obj\n<< /Length ${content.size} >>\nstream\n")
        out.write(content)
        w("\nendstream\nendobj\n")
        val xref = out.size()
        w("xref\n0 6\n0000000000 65535 f \n")
        offsets.forEach { w("%010d 00000 n \n".format(it)) }
        w("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    private fun escape(s: String) = s.map { c ->
        when {
            c == '(' || c == ')' || c == '\\' -> "\\$c"
            c.code in 32..126 -> c.toString()
            else -> "?"
        }
    }.joinToString("")
}
