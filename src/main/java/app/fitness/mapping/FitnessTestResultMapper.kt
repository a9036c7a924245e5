/*
 * Converts fitness test results between three shapes: the in-app model (FitnessTestResult and its
 * PhaseResult list), the stored record (FitnessTestRecordDbo and its exercise DBOs), and a flat
 * outbound DTO. toDbo and toResult go in opposite directions. Each copies the top-level fields,
 * translates grades with gradeToDbo or gradeFromDbo, and picks the phase or exercise subtype from
 * its runtime class. Durations are stored as seconds in a Double and rebuilt with
 * Duration.seconds. toDto keeps only the first phase of each kind and fills zero where a phase is
 * absent.
 */
package app.fitness.mapping

import app.measurement.toEpochMillis
import app.measurement.toLocalDateTimeFromMillis
import fitnessresults.FitnessGrade
import fitnessresults.FitnessTestRecordDbo
import app.model.FitnessTestResult
import coach.zing.fitness.test.data.models.FitnessChallengeInfoDto
import coach.zing.fitness.test.data.models.FitnessTestExerciseResultDbo
import coach.zing.fitness.test.data.models.FitnessTestPlotDataDbo
import coach.zing.fitness.test.data.models.FitnessTestResultDto
import phase.result.PhaseResult
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult
import posedetector.models.DurationedValue
import posedetector.models.Tier
import posedetector.models.TimestampedRepsPerSec
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Has no fields and no constructor arguments, so every method depends only on its parameters.
 */
class FitnessTestResultMapper() {

    /**
     * Copies time and value straight across with no unit change, so a stored time of 2.5 comes
     * back as timestamp 2.5.
     */
    private fun toPlotPoints(list: List<FitnessTestPlotDataDbo>):List<TimestampedRepsPerSec>
    = list.map{ TimestampedRepsPerSec(it.time, it.value) }

    /**
     * Inverse of toPlotPoints, used only for squat and push-up phases. Sprint plots hold Durations
     * and are converted inline in toExerciseResultDbo.
     */
    private fun toPlotDataDbos(list: List<TimestampedRepsPerSec>): List<FitnessTestPlotDataDbo>
    = list.map{ FitnessTestPlotDataDbo(time = it.timestamp, value = it.repsPerSec) }

    /**
     * The slots do not match the model names one to one. fitnessScore is written to
     * scoreUpperLimit, speed to scoreLowerLimit and totalScore to score, and toResult reads each
     * back from the same slot, so the two methods must change together.
     */
    fun toDbo(result: FitnessTestResult): FitnessTestRecordDbo {
        // A null grade stays null, and each phase becomes one exercise DBO in the same list order.
        return FitnessTestRecordDbo(
            id = result.name,
            isCompleted = result.isCompleted,
            timestamp = result.time.toEpochMillis(),
            score = result.totalScore,
            scoreUpperLimit = result.fitnessScore,
            fitnessAge = result.fitnessAge,
            fitnessLevel = result.fitnessLevel,
            scoreLowerLimit = result.speed,
            grade = result.grade?.let{ gradeToDbo(it) },
            exercises = result.phaseResults.map{ toExerciseResultDbo(it) },
        )
    }
    /**
     * Maps each Tier to the FitnessGrade of the same name. Because the when is an expression with
     * no else, adding a Tier constant stops compilation until a branch is added here.
     */
    fun gradeToDbo(grade: Tier): FitnessGrade {
        return when(grade){
            Tier.LOW -> FitnessGrade.LOW
            Tier.MODERATE -> FitnessGrade.MODERATE
            Tier.GOOD -> FitnessGrade.GOOD
            Tier.GREAT -> FitnessGrade.GREAT
            Tier.ELITE -> FitnessGrade.ELITE
        }
    }

    /**
     * The DBO subtype follows the phase's runtime class: TelroVanResult is stored as Squats,
     * PushUpPhaseResult as PushUp and SprintPhaseResult as Sprint. Total time becomes seconds, so
     * 1 minute 30 seconds is stored as 90.0. The when has no else, so it compiles only while these
     * three cases cover every PhaseResult.
     */
    fun toExerciseResultDbo(phaseResult: PhaseResult): FitnessTestExerciseResultDbo {
        return when(phaseResult){
            is TelroVanResult ->
                FitnessTestExerciseResultDbo.Squats(
                    totalReps = phaseResult.totalReps,
                    correctReps = phaseResult.correctReps,
                    fitnessScore = phaseResult.fitnessScore,
                    fitnessLevel = phaseResult.fitnessLevel,
                    avgSpeed = phaseResult.avgSpeed,
                    totalTime = phaseResult.totalTime.toDouble(DurationUnit.SECONDS),
                    fitnessAge = phaseResult.fitnessAge,
                    maxSpeed = phaseResult.maxSpeed,
                    fitnessGrade = gradeToDbo(phaseResult.fitnessGrade),
                    movementQualityGrade = gradeToDbo(phaseResult.movementQualityGrade),
                    movementQuality = phaseResult.movementQuality,
                    plotData = toPlotDataDbos(phaseResult.repsPerSecPlotData),
                    endurance = phaseResult.endurance,
                )
            is PushUpPhaseResult ->
                FitnessTestExerciseResultDbo.PushUp(
                    totalReps = phaseResult.totalReps,
                    correctReps = phaseResult.correctReps,
                    fitnessScore = phaseResult.fitnessScore,
                    fitnessLevel = phaseResult.fitnessLevel,
                    avgSpeed = phaseResult.avgSpeed,
                    totalTime = phaseResult.totalTime.toDouble(DurationUnit.SECONDS),
                    fitnessAge = phaseResult.fitnessAge,
                    maxSpeed = phaseResult.maxSpeed,
                    fitnessGrade = gradeToDbo(phaseResult.fitnessGrade),
                    movementQualityGrade = gradeToDbo(phaseResult.movementQualityGrade),
                    movementQuality = phaseResult.movementQuality,
                    plotData = toPlotDataDbos(phaseResult.repsPerSecPlotData),
                    endurance = phaseResult.endurance
                )
            is SprintPhaseResult ->
                FitnessTestExerciseResultDbo.Sprint(
                    totalReps = phaseResult.totalReps,
                    correctReps = phaseResult.correctReps,
                    fitnessScore = phaseResult.fitnessScore,

                    fitnessLevel = phaseResult.fitnessLevel,
                    avgSpeed = phaseResult.avgSpeed,
                    totalTime = phaseResult.totalTime.toDouble(DurationUnit.SECONDS),
                    fitnessAge = phaseResult.fitnessAge,
                    maxSpeed = phaseResult.maxSpeed,
                    fitnessGrade = gradeToDbo(phaseResult.fitnessGrade),
                    movementQualityGrade = gradeToDbo(phaseResult.movementQualityGrade),
                    movementQuality = phaseResult.movementQuality,
                    plotData = phaseResult.stepsPerSecPlotData.map{
                        // Sprint points carry a Duration rather than a numeric timestamp, so it is
                        // turned into seconds here; 500 milliseconds is stored as 0.5.
                        FitnessTestPlotDataDbo(it.duration.toDouble(DurationUnit.SECONDS), it.value)
                    }
                )
        }
    }

    /**
     * Inverse of gradeToDbo, called only from toResult.
     */
    private fun gradeFromDbo(grade: FitnessGrade): Tier{
        return when(grade){
            FitnessGrade.LOW -> Tier.LOW
            FitnessGrade.MODERATE -> Tier.MODERATE
            FitnessGrade.GOOD -> Tier.GOOD
            FitnessGrade.GREAT -> Tier.GREAT
            FitnessGrade.ELITE -> Tier.ELITE
        }
    }

    /**
     * fitnessScore is read from scoreUpperLimit and capped at 100, so a stored 130 comes back as
     * 100 and a null stays null. The cap exists only on this read path, not in toDbo. The
     * epoch-millis timestamp is turned back into a LocalDateTime.
     */
    fun toResult(dbo: FitnessTestRecordDbo): FitnessTestResult {
        return FitnessTestResult(
            name = dbo.id,
            time = dbo.timestamp.toLocalDateTimeFromMillis(),
            fitnessScore = dbo.scoreUpperLimit?.coerceAtMost(100),
            fitnessAge = dbo.fitnessAge,
            fitnessLevel = dbo.fitnessLevel,
            isCompleted = dbo.isCompleted,
            grade = dbo.grade?.let{ gradeFromDbo(it) },
            totalScore = dbo.score,
            speed = dbo.scoreLowerLimit,
            phaseResults = dbo.exercises.map {
                // Chooses the phase class by DBO subtype, mirroring toExerciseResultDbo. Stored
                // seconds become Durations again, so 90.0 yields 90 seconds. Sprint phases are
                // built without an endurance value, matching the Sprint DBO, which is written
                // without one.
                when(it){
                    is FitnessTestExerciseResultDbo.PushUp ->
                        PushUpPhaseResult(
                            totalReps = it.totalReps,
                            correctReps = it.correctReps,
                            movementQuality = it.movementQuality,
                            maxSpeed = it.maxSpeed,
                            avgSpeed = it.avgSpeed,
                            totalTime = it.totalTime.seconds,
                            fitnessAge = it.fitnessAge,
                            fitnessScore = it.fitnessScore,
                            fitnessLevel = it.fitnessLevel,
                            fitnessGrade = gradeFromDbo(it.fitnessGrade),
                            movementQualityGrade = gradeFromDbo(it.movementQualityGrade),
                            endurance = it.endurance,
                            repsPerSecPlotData = toPlotPoints(it.plotData))
                    is FitnessTestExerciseResultDbo.Sprint ->
                        SprintPhaseResult(
                            totalReps = it.totalReps,
                            correctReps = it.correctReps,
                            maxSpeed = it.maxSpeed,
                            avgSpeed = it.avgSpeed,
                            movementQuality = it.movementQuality,
                            totalTime = it.totalTime.seconds,
                            fitnessAge = it.fitnessAge,
                            fitnessScore = it.fitnessScore,
                            fitnessLevel = it.fitnessLevel,
                            movementQualityGrade = gradeFromDbo(it.movementQualityGrade),
                            fitnessGrade = gradeFromDbo(it.fitnessGrade),
                            stepsPerSecPlotData = it.plotData.map { dp -> DurationedValue(duration = dp.time.seconds, value = dp.value)})
                    is FitnessTestExerciseResultDbo.Squats ->
                        TelroVanResult(
                            totalReps = it.totalReps,
                            correctReps = it.correctReps,
                            movementQuality = it.movementQuality,
                            maxSpeed = it.maxSpeed,
                            avgSpeed = it.avgSpeed,
                            totalTime = it.totalTime.seconds,
                            fitnessAge = it.fitnessAge,
                            fitnessScore = it.fitnessScore,
                            fitnessLevel = it.fitnessLevel,
                            fitnessGrade = gradeFromDbo(it.fitnessGrade),
                            movementQualityGrade = gradeFromDbo(it.movementQualityGrade),
                            repsPerSecPlotData = toPlotPoints(it.plotData),
                            endurance = it.endurance)
                }
            })
    }

    /**
     * clientId comes from result.name, while the name parameter only fills the challenge username.
     * The top-level fitnessAge and fitnessLevel are taken from the squat phase rather than from
     * the result itself. fitnessScore is totalScore, or 0 when it is null.
     */
    fun toDto(result: FitnessTestResult, name: String): FitnessTestResultDto {
        // First result of each exercise type; missing ones map to zero values
        val sprint = result.phaseResults.filterIsInstance<SprintPhaseResult>().firstOrNull()
        // Squat data is found through TelroVanResult, the class that toExerciseResultDbo stores as
        // Squats.
        val squat = result.phaseResults.filterIsInstance<TelroVanResult>().firstOrNull()
        // If the list holds two push-up phases, only the first in list order reaches the DTO.
        val pushup = result.phaseResults.filterIsInstance<PushUpPhaseResult>().firstOrNull()

        // Every field falls back to zero or an empty list when its phase is absent, so in the DTO
        // a missing phase cannot be told apart from one whose values are all zero.
        return FitnessTestResultDto(
            clientId = result.name,
            sprintLevel = sprint?.fitnessLevel?.toFloat() ?: 0f,
            squatsCorrectReps = squat?.correctReps ?: 0,
            squatsLevel = squat?.fitnessLevel?.toFloat() ?: 0f,
            fitnessChallengeInfo = FitnessChallengeInfoDto(username = name),
            sprintCorrectReps = sprint?.correctReps ?: 0,
            squatsAvgSpeed = squat?.avgSpeed?.toFloat() ?: 0f,
            pushUpsScore = pushup?.fitnessScore ?: 0,
            pushUpsMaxSpeed = pushup?.maxSpeed?.toFloat() ?: 0f,
            sprintSpeed = sprint?.stepsPerSecPlotData?.map {
                // Each sprint point becomes a two-element list of seconds and value; a point at
                // 1500 ms with value 3 becomes [1.5, 3.0].
                listOf(it.duration.toDouble(DurationUnit.SECONDS).toFloat(), it.value.toFloat())
            } ?: emptyList<List<Float>>(),
            sprintScore = sprint?.fitnessScore ?: 0,
            pushUpsTotalReps = pushup?.totalReps ?: 0,
            fitnessAge = squat?.fitnessAge ?: 0,
            squatsSpeed = squat?.repsPerSecPlotData?.map {
                // Squat points keep the timestamp's unit unchanged as [timestamp, repsPerSec], and
                // an absent squat phase gives an empty list rather than null.
                listOf(it.timestamp.toFloat(), it.repsPerSec.toFloat())
            } ?: emptyList<List<Float>>(),
            sprintAvgSpeed = sprint?.avgSpeed?.toFloat() ?: 0f,
            fitnessLevel = squat?.fitnessLevel?.toFloat() ?: 0f,
            squatsScore = squat?.fitnessScore ?: 0,
            sprintTotalReps = sprint?.totalReps ?: 0,
            pushUpsCorrectReps = pushup?.correctReps ?: 0,
            pushUpsLevel = pushup?.fitnessLevel?.toFloat() ?: 0f,
            squatsMovementQuality = squat?.movementQuality?.toFloat() ?: 0f,
            squatsTimeSeconds = squat?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            sprintMaxSpeed = sprint?.maxSpeed?.toFloat() ?: 0f,
            sprintTimeSeconds = sprint?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            pushUpsEndurance = pushup?.endurance?.toFloat() ?: 0f,
            sprintMovementQuality = sprint?.movementQuality?.toFloat() ?: 0f,
            squatsEndurance = squat?.endurance?.toFloat() ?: 0f,
            squatsMaxSpeed = squat?.maxSpeed?.toFloat() ?: 0f,
            pushUpsTimeSeconds = pushup?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            squatsTotalReps = squat?.totalReps ?: 0,
            fitnessScore = result.totalScore ?: 0,
            pushUpsAvgSpeed = pushup?.avgSpeed?.toFloat() ?: 0f,
            pushUpsSpeed = pushup?.repsPerSecPlotData?.map {
                // Same pairing as the squat curve, applied to the push-up phase.
                listOf(it.timestamp.toFloat(), it.repsPerSec.toFloat())
            } ?: emptyList<List<Float>>(),
            pushUpsMovementQuality = pushup?.movementQuality?.toFloat() ?: 0f,
            benchmarkName = "Fitness Test"
        )
    }
}
