/*
 * Converts between a JSON object and WorkoutExerciseDto by hand, reading and writing each property
 * through an adapter fetched once from the Moshi instance in the constructor. fromJson walks the
 * object's keys and matches each against the options table by index. It stores each decoded value
 * in a local and builds the DTO only after the object closes, so required-field checks come last.
 * toJson writes every key in one fixed order. A JSON key and its Kotlin property can differ, as
 * with uuid for id and limb_movement_pattern for movementPattern.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus

/**
 * Holds no mutable state of its own; the child adapters are built once per instance and are used
 * by both fromJson and toJson.
 */
class WorkoutExerciseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutExerciseDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so 0 is uuid and
     * 18 is body_area; inserting or reordering a name means renumbering every branch of the when
     * in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "time", "title", "side",
            "coach_notes", "equipment", "additional_equipment", "muscle_groups_link",
            "audio_coach_notes_template", "video_1194_834_template", "video_1080_1920_template",
            "video_1920_1080_template", "preview_1194_834_template", "preview_834_834_template",
            "repeats", "weight", "ask_effort", "limb_movement_pattern", "body_area")

    /**
     * Shared by every string key whose null fromJson rejects: uuid, title, coach_notes,
     * muscle_groups_link, the two 1080 video templates and preview_834_834_template. The last
     * argument is only the property name Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by time and repeats, both of which may be null or absent.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "time")

    private val sideAdapter: JsonAdapter<Side?> = moshi.adapter(Side::class.java, emptySet(),
            "side")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "equipment")

    private val audioCoachNotesTemplateDtoAdapter: JsonAdapter<AudioCoachNotesTemplateDto?> =
            moshi.adapter(AudioCoachNotesTemplateDto::class.java, emptySet(),
            "audioCoachNotesTemplate")

    /**
     * A second String adapter, used only for video_1194_834_template and
     * preview_1194_834_template, the two string keys whose decoded value is stored without a null
     * check.
     */
    private val template: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
                "video1194_834_Template")

    private val weightDtoAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(),
            "weight")

    private val askEffortDtoAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "askEffort")

    private val movementPatternDtoAdapter: JsonAdapter<SetOrdering?> =
            moshi.adapter(SetOrdering::class.java, emptySet(),
            "movementPattern")

    private val bodyAreaDtoAdapter: JsonAdapter<WorkoutFocus?> =
            moshi.adapter(WorkoutFocus::class.java, emptySet(),
            "bodyArea")

    /**
     * The result is GeneratedJsonAdapter(WorkoutExerciseDto); 40 is only the builder's starting
     * capacity.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WorkoutExerciseDto").append(')')
    }

    /**
     * Each local starts null and is overwritten by every occurrence of its key, so a key repeated
     * in the input keeps its last value. For a required key, an explicit JSON null fails at once
     * with unexpectedNull, while an absent key is caught by missingProperty only after endObject;
     * for example, {"title":"Squat"} is read fully and then fails on uuid.
     */
    public override fun fromJson(reader: JsonReader): WorkoutExerciseDto {
        var id: String? = null
        var time: Int? = null
        var title: String? = null
        var side: Side? = null
        var coachNotes: String? = null
        var equipment: List<String>? = null
        var additionalEquipment: List<String>? = null
        var muscleGroupsLink: String? = null
        var audioCoachNotesTemplate: AudioCoachNotesTemplateDto? = null
        var video1194_834_Template: String? = null
        var video1080_1920_Template: String? = null
        var video1920_1080_Template: String? = null
        var preview1194_834_Template: String? = null
        var preview834_834_Template: String? = null
        var repeats: Int? = null
        var weight: Double? = null
        var askEffort: Boolean? = null
        var movementPattern: SetOrdering? = null
        var bodyArea: WorkoutFocus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key uuid fills id; error messages name the property first and the JSON
                // key second.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "uuid",
                        reader)

                1 -> time = intAdapter.fromJson(reader)

                2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)

                3 -> side = sideAdapter.fromJson(reader)

                4 -> coachNotes = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "coachNotes", "coach_notes", reader)

                5 -> equipment = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "equipment", "equipment", reader)

                6 -> additionalEquipment = listOfStringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("additionalEquipment", "additional_equipment", reader)

                7 -> muscleGroupsLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "muscleGroupsLink", "muscle_groups_link", reader)

                8 -> audioCoachNotesTemplate =
                        audioCoachNotesTemplateDtoAdapter.fromJson(reader)

                // Goes through the template adapter with no null check, unlike the other video and
                // preview keys apart from preview_1194_834_template.
                9 -> video1194_834_Template = template.fromJson(reader)

                10 -> video1080_1920_Template = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("video1080_1920_Template", "video_1080_1920_template",
                                reader)

                11 -> video1920_1080_Template = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("video1920_1080_Template", "video_1920_1080_template",
                                reader)

                12 -> preview1194_834_Template = template.fromJson(reader)
                13 -> preview834_834_Template = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("preview834_834_Template", "preview_834_834_template", reader)

                14 -> repeats = intAdapter.fromJson(reader)
                15 -> weight = weightDtoAdapter.fromJson(reader)
                16 -> askEffort = askEffortDtoAdapter.fromJson(reader)
                17 -> movementPattern = movementPatternDtoAdapter.fromJson(reader)
                18 -> bodyArea = bodyAreaDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value after the skipped name, nested objects or
                    // arrays included, so an unknown key never breaks the read.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the DTO means missingProperty errors are raised only
        // once every key has been consumed.
        reader.endObject()
        // Required values use ?: throw missingProperty and are checked in the order written, so
        // when several are missing the one reported is the earliest here; optional values pass
        // through as null.
        return WorkoutExerciseDto(
            id = id ?: throw missingProperty("id", "uuid", reader),
            time = time,
            title = title ?: throw missingProperty("title", "title", reader),
            side = side,
            coachNotes = coachNotes ?: throw missingProperty("coachNotes", "coach_notes",
                    reader),
            equipment = equipment ?: throw missingProperty("equipment", "equipment", reader),
            additionalEquipment = additionalEquipment ?: throw missingProperty("additionalEquipment",
                    "additional_equipment", reader),
            muscleGroupsLink = muscleGroupsLink ?: throw missingProperty("muscleGroupsLink",
                    "muscle_groups_link", reader),
            audioCoachNotesTemplate = audioCoachNotesTemplate,
            video1194_834_Template = video1194_834_Template,
            video1080_1920_Template = video1080_1920_Template ?: throw missingProperty("video1080_1920_Template", "video_1080_1920_template", reader),
            video1920_1080_Template = video1920_1080_Template ?: throw missingProperty("video1920_1080_Template", "video_1920_1080_template", reader),
            preview1194_834_Template = preview1194_834_Template,
            preview834_834_Template = preview834_834_Template ?: throw missingProperty("preview834_834_Template", "preview_834_834_template", reader),
            repeats = repeats,
            weight = weight,
            askEffort = askEffort,
            movementPattern = movementPattern,
            bodyArea = bodyArea,
        )
    }

    /**
     * Throws on a null DTO rather than writing JSON null; callers that need nulls wrap the adapter
     * with nullSafe(). All 19 keys are written, optional ones included, in the same order as the
     * options table, each value going through the child adapter fromJson uses for that key.
     */
    public override fun toJson(writer: JsonWriter, value_: WorkoutExerciseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("side")
        sideAdapter.toJson(writer, value_.side)
        writer.name("coach_notes")
        stringAdapter.toJson(writer, value_.coachNotes)
        writer.name("equipment")
        listOfStringAdapter.toJson(writer, value_.equipment)
        writer.name("additional_equipment")
        listOfStringAdapter.toJson(writer, value_.additionalEquipment)
        writer.name("muscle_groups_link")
        stringAdapter.toJson(writer, value_.muscleGroupsLink)
        writer.name("audio_coach_notes_template")
        audioCoachNotesTemplateDtoAdapter.toJson(writer, value_.audioCoachNotesTemplate)
        writer.name("video_1194_834_template")
        template.toJson(writer, value_.video1194_834_Template)
        writer.name("video_1080_1920_template")
        stringAdapter.toJson(writer, value_.video1080_1920_Template)
        writer.name("video_1920_1080_template")
        stringAdapter.toJson(writer, value_.video1920_1080_Template)
        writer.name("preview_1194_834_template")
        template.toJson(writer, value_.preview1194_834_Template)
        writer.name("preview_834_834_template")
        stringAdapter.toJson(writer, value_.preview834_834_Template)
        writer.name("repeats")
        intAdapter.toJson(writer, value_.repeats)
        writer.name("weight")
        weightDtoAdapter.toJson(writer, value_.weight)
        writer.name("ask_effort")
        askEffortDtoAdapter.toJson(writer, value_.askEffort)
        // movementPattern is written under limb_movement_pattern, matching the key fromJson reads
        // at index 17.
        writer.name("limb_movement_pattern")
        movementPatternDtoAdapter.toJson(writer, value_.movementPattern)
        writer.name("body_area")
        bodyAreaDtoAdapter.toJson(writer, value_.bodyArea)
        writer.endObject()
    }
}
