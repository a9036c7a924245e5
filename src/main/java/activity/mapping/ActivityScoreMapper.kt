package activity.mapping

import app.activity.DailyActivityScore
import coach.zing.fitness.streaks.data.models.DailyActivityScoreDto
import java.time.LocalDate
import app.measurement.toEpochMillis
import app.measurement.toLocalDateTimeFromMillis
import app.sample.MotionSample

/**
 * Stores a daily score in MotionSample fields: midnight of the date in timestamp, then score,
 * streak and metMinutes.
 */
class ActivityScoreMapper {

    // model -> DB entity
    fun modelToEntity(model: DailyActivityScore): MotionSample {
        val date = model.date // LocalDate
        val dateTime = date.atStartOfDay() // convert to LocalDateTime at 00:00
        return MotionSample(
            timestamp = dateTime.toEpochMillis(),
            score = model.score,
            streak = model.streak,
            metMinutes = model.metMinutes
        )
    }

    // DTO -> DB entity
    fun dtoToEntity(dto: DailyActivityScoreDto): MotionSample {
        // LocalDate.parse throws DateTimeParseException if the string is not ISO yyyy-MM-dd.
        val date = LocalDate.parse(dto.date) // ISO format "yyyy-MM-dd"
        val dateTime = date.atStartOfDay()
        return MotionSample(
            timestamp = dateTime.toEpochMillis(),
            score = dto.score,
            streak = dto.streak,
            metMinutes = dto.metMinutes
        )
    }

    // DB entity -> model
    fun entityToModel(dbo: MotionSample): DailyActivityScore {
        // Reads back only date, score and streak, so the field mapping must match the two writers
        // above.
        val date = dbo.timestamp.toLocalDateTimeFromMillis().toLocalDate()
        return DailyActivityScore(
            date = date,
            score = dbo.score,
            streak = dbo.streak
        )
    }
}
