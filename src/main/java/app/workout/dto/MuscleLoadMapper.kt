/*
 * Copies the same ten per-muscle values, biceps through lowerBack, between four shapes: the
 * transfer MuscleLoadDto, the MuscleLoad domain model and two persistence types, MuscleLoadDbo and
 * MuscleFreshnessDbo. No method changes a value, fills a default or checks a range. Each method is
 * a field-by-field copy, so a new muscle has to be added to every method and every type together.
 * The mapper holds no state, and its methods neither call one another nor depend on call order.
 * WorkoutMapper uses dboToDomain to fill a workout's muscleLoad.
 */
package app.workout.dto

import app.data.model.MuscleFreshnessDbo
import app.data.model.MuscleLoadDbo
import app.muscle.MuscleLoad
import coach.zing.fitness.workout.data.models.MuscleLoadDto

/**
 * Mapper for converting between MuscleLoad domain model and its persistence and transfer models.
 */
class MuscleLoadMapper {

    /**
     * Converts MuscleLoadDto to MuscleLoad domain model.
     */
    fun toDomain(dto: MuscleLoadDto): MuscleLoad {
        // Gives the same result as dtoToDomain, so a change to one should be made to the other.
        return MuscleLoad(
            biceps = dto.biceps,
            triceps = dto.triceps,
            shoulders = dto.shoulders,
            chest = dto.chest,
            back = dto.back,
            core = dto.core,
            glutes = dto.glutes,
            hamstrings = dto.hamstrings,
            quadriceps = dto.quadriceps,
            lowerBack = dto.lowerBack
        )
    }

    /**
     * Converts MuscleLoadDbo persistence model to MuscleLoad domain model.
     */
    fun dboToDomain(dbo: MuscleLoadDbo): MuscleLoad {
        // Reads MuscleLoadDbo only; MuscleFreshnessDbo has its own reader, loadDboToDomain.
        return MuscleLoad(
            biceps = dbo.biceps,
            triceps = dbo.triceps,
            shoulders = dbo.shoulders,
            chest = dbo.chest,
            back = dbo.back,
            core = dbo.core,
            glutes = dbo.glutes,
            hamstrings = dbo.hamstrings,
            quadriceps = dbo.quadriceps,
            lowerBack = dbo.lowerBack
        )
    }
    /**
     * Converts MuscleLoad domain model to MuscleLoadDbo persistence model.
     */
    fun toDbo(muscleLoad: MuscleLoad): MuscleLoadDbo {
        // Arguments are positional, so their order must follow MuscleLoadDbo's constructor
        // parameters exactly, with biceps first and lowerBack tenth. Swapping two lines would move
        // values between muscles without a compile error wherever the parameter types match.
        return MuscleLoadDbo(
            muscleLoad.biceps,
            muscleLoad.triceps,
            muscleLoad.shoulders,
            muscleLoad.chest,
            muscleLoad.back,
            muscleLoad.core,
            muscleLoad.glutes,
            muscleLoad.hamstrings,
            muscleLoad.quadriceps,
            muscleLoad.lowerBack
        )
    }

    /**
     * Converts MuscleLoadDto to MuscleLoadDbo persistence model.
     */
    fun dtoToDbo(dto: MuscleLoadDto): MuscleLoadDbo {
        return MuscleLoadDbo(
            dto.biceps,
            dto.triceps,
            dto.shoulders,
            dto.chest,
            dto.back,
            dto.core,
            dto.glutes,
            dto.hamstrings,
            dto.quadriceps,
            dto.lowerBack
        )
    }

    /**
     * Converts MuscleLoadDto to MuscleLoad domain model.
     */
    fun dtoToDomain(muscleLoad: MuscleLoadDto): MuscleLoad {
        return MuscleLoad(
            biceps = muscleLoad.biceps,
            triceps = muscleLoad.triceps,
            shoulders = muscleLoad.shoulders,
            chest = muscleLoad.chest,
            back = muscleLoad.back,
            core = muscleLoad.core,
            glutes = muscleLoad.glutes,
            hamstrings = muscleLoad.hamstrings,
            quadriceps = muscleLoad.quadriceps,
            lowerBack = muscleLoad.lowerBack
        )
    }

    /**
     * Converts MuscleFreshnessDbo persistence model to MuscleLoad domain model.
     */
    fun loadDboToDomain(muscleLoad: MuscleFreshnessDbo): MuscleLoad {
        // The source is a MuscleFreshnessDbo, but its ten values land in a MuscleLoad unchanged.
        return MuscleLoad(
            biceps = muscleLoad.biceps,
            triceps = muscleLoad.triceps,
            shoulders = muscleLoad.shoulders,
            chest = muscleLoad.chest,
            back = muscleLoad.back,
            core = muscleLoad.core,
            glutes = muscleLoad.glutes,
            hamstrings = muscleLoad.hamstrings,
            quadriceps = muscleLoad.quadriceps,
            lowerBack = muscleLoad.lowerBack
        )
    }

    /**
     * Converts MuscleLoad domain model to MuscleFreshnessDbo persistence model.
     */
    fun toLoadDbo(muscleLoad: MuscleLoad): MuscleFreshnessDbo {
        // Uses named arguments, so unlike toDbo it does not depend on parameter order.
        return MuscleFreshnessDbo(
            biceps = muscleLoad.biceps,
            triceps = muscleLoad.triceps,
            shoulders = muscleLoad.shoulders,
            chest = muscleLoad.chest,
            back = muscleLoad.back,
            core = muscleLoad.core,
            glutes = muscleLoad.glutes,
            hamstrings = muscleLoad.hamstrings,
            quadriceps = muscleLoad.quadriceps,
            lowerBack = muscleLoad.lowerBack
        )
    }

    /**
     * Converts MuscleLoadDto to MuscleFreshnessDbo persistence model.
     */
    fun dtoToLoadDbo(muscleLoad: MuscleLoadDto): MuscleFreshnessDbo {
        return MuscleFreshnessDbo(
            biceps = muscleLoad.biceps,
            triceps = muscleLoad.triceps,
            shoulders = muscleLoad.shoulders,
            chest = muscleLoad.chest,
            back = muscleLoad.back,
            core = muscleLoad.core,
            glutes = muscleLoad.glutes,
            hamstrings = muscleLoad.hamstrings,
            quadriceps = muscleLoad.quadriceps,
            lowerBack = muscleLoad.lowerBack
        )
    }

    /**
     * Converts MuscleLoad domain model to MuscleLoadDto model.
     */
    fun toDto(muscleLoad: MuscleLoad): MuscleLoadDto {
        return MuscleLoadDto(
            biceps = muscleLoad.biceps,
            triceps = muscleLoad.triceps,
            shoulders = muscleLoad.shoulders,
            chest = muscleLoad.chest,
            back = muscleLoad.back,
            core = muscleLoad.core,
            glutes = muscleLoad.glutes,
            hamstrings = muscleLoad.hamstrings,
            quadriceps = muscleLoad.quadriceps,
            lowerBack = muscleLoad.lowerBack
        )
    }
}
