package converters

import androidx.room.TypeConverter
import coach.zing.fitness.workout.data.models.ExerciseDescriptionDbo
import com.squareup.moshi.Moshi

/**
 * Room converter for exercise_templates.exercise_description: the description is stored as one
 * JSON text. Null passes through in both directions.
 */
class DescriptionConverter {

    private val adapter = Moshi.Builder().build().adapter(ExerciseDescriptionDbo::class.java)

    @TypeConverter
    fun fromDescription(description: ExerciseDescriptionDbo?): String? =
        description?.let { adapter.toJson(it) }

    @TypeConverter
    fun toDescription(value: String?): ExerciseDescriptionDbo? =
        value?.let { adapter.fromJson(it) }
}
