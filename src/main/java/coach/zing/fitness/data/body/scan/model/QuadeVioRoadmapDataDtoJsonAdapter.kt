/*
 * Converts QuadeVioRoadmapDataDto to and from JSON objects with Moshi, using one delegate adapter
 * per field type taken from the Moshi instance at construction. fromJson matches each name against
 * options by index and stores the value in a local. For each field that has a default, it also
 * clears that field's bit in mask0; shouldChangeGoal and roadmapPoints have no bit and must appear
 * non-null. If every defaulted field was seen, the primary constructor is called directly;
 * otherwise the Kotlin synthetic defaults constructor is looked up once, cached in constructorRef
 * and called with the mask. toJson writes the fields in options order.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes QuadeVioRoadmapDataDto by the JSON names in options. Unknown names are skipped
 * when reading, and every field is written back.
 */
class QuadeVioRoadmapDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuadeVioRoadmapDataDto>() {
    /**
     * A name's position in this list is the index selectName returns and the bit its branch clears
     * in mask0. Reordering or inserting a name must therefore be mirrored in the when branches,
     * the mask constants and the expected value 0xfff80200.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("target_category", "fat_to_burn", "calories_to_burn",
            "calories_to_burn_per_day", "days", "pushups", "running_miles", "yoga_hours",
            "target_fat_percentage", "should_change_goal", "lmi", "target_weight",
            "lean_mass_to_gain", "target_category_name", "target_lmi", "days_to_result",
            "workouts", "eggs", "days_are_exceeded", "roadmap_points")

    /**
     * Shared by both nullable String fields, targetCategory and targetCategoryName; the name
     * argument is what Moshi reports if something goes wrong with this adapter.
     */
    private val targetCategoryAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "targetCategory")

    /**
     * Shared by all six Double? fields (fatToBurn, targetFatPercentage, lmi, targetWeight,
     * leanMassToGain, targetLmi), so a JSON null becomes a null field rather than an error.
     */
    private val fatToBurnAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "fatToBurn")

    /**
     * Shared by all nine Int? fields, from caloriesToBurn through eggs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "caloriesToBurn")

    /**
     * Used only for shouldChangeGoal, the one non-null Boolean field; its result is still checked
     * for null after reading.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "shouldChangeGoal")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "daysAreExceeded")

    /**
     * The element type is resolved through Moshi, so each point is read by whichever adapter Moshi
     * holds for QuadeVioRoadmapPointDto.
     */
    private val roadmapPointsAdapter: JsonAdapter<List<QuadeVioRoadmapPointDto>?> =
            moshi.adapter<List<QuadeVioRoadmapPointDto>?>(Types.newParameterizedType(List::class.java,
            QuadeVioRoadmapPointDto::class.java), emptySet(), "roadmapPoints")

    @Volatile
    private var constructorRef: Constructor<QuadeVioRoadmapDataDto>? = null

    override fun fromJson(reader: JsonReader): QuadeVioRoadmapDataDto {
        var targetCategory: String? = null
        var fatToBurn: Double? = null
        var caloriesToBurn: Int? = null
        var caloriesToBurnPerDay: Int? = null
        var days: Int? = null
        var pushUps: Int? = null
        var runningMiles: Int? = null
        var yogaHours: Int? = null
        var targetFatPercentage: Double? = null
        var shouldChangeGoal: Boolean? = null
        var lmi: Double? = null
        var targetWeight: Double? = null
        var leanMassToGain: Double? = null
        var targetCategoryName: String? = null
        var targetLmi: Double? = null
        var daysToResult: Int? = null
        var workouts: Int? = null
        var eggs: Int? = null
        var daysAreExceeded: Boolean? = null
        var roadmapPoints: List<QuadeVioRoadmapPointDto>? = null
        // Starts with all 32 bits set, and bit i stands for the field at options index i. A bit is
        // cleared whenever its name is read, even if the value is JSON null, so a null that is
        // present replaces the default with null. Bits 9 and 19 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value replaces the earlier
            // one; its mask bit is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the name and the value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    targetCategory = targetCategoryAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the bit equal to its
                    // index: 0xfffffffd clears bit 1, 0xffffff7f clears bit 7, 0xfffbffff clears
                    // bit 18.
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    fatToBurn = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    caloriesToBurn = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    caloriesToBurnPerDay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    days = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }
                5 -> {
                    pushUps = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                6 -> {
                    runningMiles = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
                7 -> {
                    yogaHours = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffff7f).toInt()
                }
                8 -> {
                    targetFatPercentage = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffeff).toInt()
                }
                9 -> {
                    shouldChangeGoal = booleanAdapter.fromJson(reader)
                    // A JSON null for should_change_goal fails here with unexpectedNull, which
                    // names both the Kotlin and the JSON property. No mask bit is touched because
                    // this field has no default.
                    if (shouldChangeGoal == null) {
                        throw Util.unexpectedNull("shouldChangeGoal", "should_change_goal", reader)
                    }
                }
                10 -> {
                    lmi = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffbff).toInt()
                }
                11 -> {
                    targetWeight = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffff7ff).toInt()
                }
                12 -> {
                    leanMassToGain = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffefff).toInt()
                }
                13 -> {
                    targetCategoryName = targetCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffdfff).toInt()
                }
                14 -> {
                    targetLmi = fatToBurnAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffbfff).toInt()
                }
                15 -> {
                    daysToResult = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffff7fff).toInt()
                }
                16 -> {
                    workouts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffeffff).toInt()
                }
                17 -> {
                    eggs = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffdffff).toInt()
                }
                18 -> {
                    daysAreExceeded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffbffff).toInt()
                }
                19 -> {
                    roadmapPoints = roadmapPointsAdapter.fromJson(reader)
                    // Same rule for roadmap_points: null is rejected at once, while an empty list
                    // is accepted.
                    if (roadmapPoints == null) {
                        throw Util.unexpectedNull("roadmapPoints", "roadmap_points", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Here 0x200 is bit 9 and 0xfff80000 covers bits 19 to 31, so this matches only when all
        // 18 defaulted names (indices 0–8 and 10–18) were read. If "eggs" is missing, bit 17
        // (0x20000) stays set, mask0 becomes 0xfffa0200 and the reflective path runs.
        if (mask0 == (0xfff80200).toInt()) {
            // Every parameter with a default value was present, so the primary constructor can be called directly.
            if (shouldChangeGoal == null) {
                throw Util.missingProperty("shouldChangeGoal", "should_change_goal", reader)
            }
            // Required fields have no mask bit, so a full match says nothing about them; both are
            // checked separately.
            return QuadeVioRoadmapDataDto(
                    targetCategory = targetCategory,
                    fatToBurn = fatToBurn,
                    caloriesToBurn = caloriesToBurn,
                    caloriesToBurnPerDay = caloriesToBurnPerDay,
                    days = days,
                    pushUps = pushUps,
                    runningMiles = runningMiles,
                    yogaHours = yogaHours,
                    targetFatPercentage = targetFatPercentage,
                    shouldChangeGoal = shouldChangeGoal,
                    lmi = lmi,
                    targetWeight = targetWeight,
                    leanMassToGain = leanMassToGain,
                    targetCategoryName = targetCategoryName,
                    targetLmi = targetLmi,
                    daysToResult = daysToResult,
                    workouts = workouts,
                    eggs = eggs,
                    daysAreExceeded = daysAreExceeded,
                    roadmapPoints = roadmapPoints ?: throw Util.missingProperty("roadmapPoints",
                            "roadmap_points", reader)
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<QuadeVioRoadmapDataDto> =
                    this.constructorRef ?: QuadeVioRoadmapDataDto::class.java.getDeclaredConstructor(String::class.java,
                    Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup signature is the 20 field types in order, with non-null
                // shouldChangeGoal as primitive boolean, then an Int for the mask and the
                // DEFAULT_CONSTRUCTOR_MARKER type. The constructor found is stored for later
                // calls.
                this.constructorRef = it }
            // These checks run after the lookup, so an object missing a required name still
            // triggers and caches the lookup before it fails.
            if (shouldChangeGoal == null) {
                throw Util.missingProperty("shouldChangeGoal", "should_change_goal", reader)
            }
            if (roadmapPoints == null) {
                throw Util.missingProperty("roadmapPoints", "roadmap_points", reader)
            }
            // Arguments follow the lookup signature: the 20 values, then mask0, then null for the
            // marker parameter. In Kotlin's defaults constructor a set bit makes that parameter
            // take its default. So with eggs missing, bit 17 is set and eggs gets its default,
            // ignoring the null local passed in its slot.
            return localConstructor.newInstance(
                    targetCategory,
                    fatToBurn,
                    caloriesToBurn,
                    caloriesToBurnPerDay,
                    days,
                    pushUps,
                    runningMiles,
                    yogaHours,
                    targetFatPercentage,
                    shouldChangeGoal,
                    lmi,
                    targetWeight,
                    leanMassToGain,
                    targetCategoryName,
                    targetLmi,
                    daysToResult,
                    workouts,
                    eggs,
                    daysAreExceeded,
                    roadmapPoints,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null handling wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuadeVioRoadmapDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null field values go through the nullable adapters; whether a name with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("target_category")
        targetCategoryAdapter.toJson(writer, value_.targetCategory)
        writer.name("fat_to_burn")
        fatToBurnAdapter.toJson(writer, value_.fatToBurn)
        writer.name("calories_to_burn")
        nullableIntAdapter.toJson(writer, value_.caloriesToBurn)
        writer.name("calories_to_burn_per_day")
        nullableIntAdapter.toJson(writer, value_.caloriesToBurnPerDay)
        writer.name("days")
        nullableIntAdapter.toJson(writer, value_.days)
        writer.name("pushups")
        nullableIntAdapter.toJson(writer, value_.pushUps)
        writer.name("running_miles")
        nullableIntAdapter.toJson(writer, value_.runningMiles)
        writer.name("yoga_hours")
        nullableIntAdapter.toJson(writer, value_.yogaHours)
        writer.name("target_fat_percentage")
        fatToBurnAdapter.toJson(writer, value_.targetFatPercentage)
        writer.name("should_change_goal")
        booleanAdapter.toJson(writer, value_.shouldChangeGoal)
        writer.name("lmi")
        fatToBurnAdapter.toJson(writer, value_.lmi)
        writer.name("target_weight")
        fatToBurnAdapter.toJson(writer, value_.targetWeight)
        writer.name("lean_mass_to_gain")
        fatToBurnAdapter.toJson(writer, value_.leanMassToGain)
        writer.name("target_category_name")
        targetCategoryAdapter.toJson(writer, value_.targetCategoryName)
        writer.name("target_lmi")
        fatToBurnAdapter.toJson(writer, value_.targetLmi)
        writer.name("days_to_result")
        nullableIntAdapter.toJson(writer, value_.daysToResult)
        writer.name("workouts")
        nullableIntAdapter.toJson(writer, value_.workouts)
        writer.name("eggs")
        nullableIntAdapter.toJson(writer, value_.eggs)
        writer.name("days_are_exceeded")
        nullableBooleanAdapter.toJson(writer, value_.daysAreExceeded)
        writer.name("roadmap_points")
        roadmapPointsAdapter.toJson(writer, value_.roadmapPoints)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QuadeVioRoadmapDataDto").append(')') }
}
