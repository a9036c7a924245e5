package app.fitness.mapping

import app.measurement.toEpochMillis
import app.measurement.toLocalDateTimeFromMillis
import app.fitness.data.models.FitnessGrade
import app.fitness.data.models.FitnessTestRecordDbo
import app.fitness.result.FitnessTestResult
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

class FitnessTestResultMapper() {

    /**
     * Copies time and value unchanged, with no unit conversion, mirroring toPlotDataDbos.
     */
    private fun toPlotPoints(list: List<FitnessTestPlotDataDbo>):List<TimestampedRepsPerSec>
    = list.map{ TimestampedRepsPerSec(it.time, it.value) }

    private fun toPlotDataDbos(list: List<TimestampedRepsPerSec>): List<FitnessTestPlotDataDbo>
    = list.map{ FitnessTestPlotDataDbo(time = it.timestamp, value = it.repsPerSec) }

    /**
     * Phase results are written in their list order, and a null grade stays null rather than
     * getting a default.
     */
    fun toDbo(result: FitnessTestResult): FitnessTestRecordDbo {
        return FitnessTestRecordDbo(
            name = result.name,
            isCompleted = result.isCompleted,
            timeMillis = result.time.toEpochMillis(),
            totalScore = result.totalScore,
            fitnessScore = result.fitnessScore,
            fitnessAge = result.fitnessAge,
            fitnessLevel = result.fitnessLevel,
            speed = result.speed,
            grade = result.grade?.let{ gradeToDbo(it) },
            exerciseResults = result.phaseResults.map{ toExerciseResultDbo(it) },
        )
    }
    /**
     * This has no else branch, so a new Tier constant fails compilation until it is mapped here
     * and in gradeFromDbo.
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

    fun toExerciseResultDbo(phaseResult: PhaseResult): FitnessTestExerciseResultDbo {
        // There is no else branch, so this compiles only while these three types cover every
        // PhaseResult subtype. A new subtype must get a case here and in toResult.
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
                        // Sprint points store their duration as seconds in the same time field
                        // that rep plots use, so 1500 ms is stored as 1.5. Sprint rows carry no
                        // endurance value.
                        FitnessTestPlotDataDbo(it.duration.toDouble(DurationUnit.SECONDS), it.value)
                    }
                )
        }
    }

    /**
     * Mirrors gradeToDbo one to one, so a grade that is stored and read back keeps the same Tier.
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
     * Reverses toDbo, except that fitnessScore is capped at 100 on read while toDbo stores it
     * uncapped, so a score of 120 loads as 100. A null score stays null. Phase results keep their
     * stored order.
     */
    fun toResult(dbo: FitnessTestRecordDbo): FitnessTestResult {
        return FitnessTestResult(
            name = dbo.name,
            time = dbo.timeMillis.toLocalDateTimeFromMillis(),
            fitnessScore = dbo.fitnessScore?.coerceAtMost(100),
            fitnessAge = dbo.fitnessAge,
            fitnessLevel = dbo.fitnessLevel,
            isCompleted = dbo.isCompleted,
            grade = dbo.grade?.let{ gradeFromDbo(it) },
            totalScore = dbo.totalScore,
            speed = dbo.speed,
            phaseResults = dbo.exerciseResults.map {
                // This has no else branch, so every FitnessTestExerciseResultDbo subtype must have
                // a case here. Sprint is rebuilt without endurance because its row has none.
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
     * The name argument fills the challenge user id, while result.name fills category. testname is
     * always the same constant.
     */
    fun toDto(result: FitnessTestResult, name: String): FitnessTestResultDto {
        // First result of each exercise type; missing ones map to zero values
        val sprint = result.phaseResults.filterIsInstance<SprintPhaseResult>().firstOrNull()
        val squat = result.phaseResults.filterIsInstance<TelroVanResult>().firstOrNull()
        val pushup = result.phaseResults.filterIsInstance<PushUpPhaseResult>().firstOrNull()

        // Every absent phase or null value falls back to 0, 0f or an empty list, never null.
        // Doubles and Ints are narrowed with toFloat, and durations are sent as seconds.
        return FitnessTestResultDto(
            category = result.name,
            bmi = sprint?.fitnessLevel?.toFloat() ?: 0f,
            calorieIntake = squat?.correctReps ?: 0,
            bodyFat = squat?.fitnessLevel?.toFloat() ?: 0f,
            challengeInfo = FitnessChallengeInfoDto(userid = name),
            cumulativeStepCount = sprint?.correctReps ?: 0,
            forwardSpeedData = squat?.avgSpeed?.toFloat() ?: 0f,
            fitnessScoreRating = pushup?.fitnessScore ?: 0,
            fitnessScoreSpeed = pushup?.maxSpeed?.toFloat() ?: 0f,
            g_forceData = sprint?.stepsPerSecPlotData?.map {
                // Each plot point becomes a two-element list of seconds and value, so 2.5 s with a
                // value of 3.0 gives [2.5f, 3.0f].
                listOf(it.duration.toDouble(DurationUnit.SECONDS).toFloat(), it.value.toFloat())
            } ?: emptyList<List<Float?>>(),
            fitnessScore = sprint?.fitnessScore ?: 0,
            heartRate = pushup?.totalReps ?: 0,
            h_feetData = squat?.fitnessAge ?: 0,
            jogJumpData = squat?.repsPerSecPlotData?.map {
                // The timestamp is passed through unconverted, unlike the sprint plot, whose
                // duration is turned into seconds.
                listOf(it.timestamp.toFloat(), it.repsPerSec.toFloat())
            } ?: emptyList<List<Float?>>(),
            jogMaxSpeed = sprint?.avgSpeed?.toFloat() ?: 0f,
            jumpMaxSpeed = squat?.fitnessLevel?.toFloat() ?: 0f,
            jumpRating = squat?.fitnessScore ?: 0,
            jumpScoreRating = sprint?.totalReps ?: 0,
            jumpCount = pushup?.correctReps ?: 0,
            jumpMaxSpeedGraphData = pushup?.fitnessLevel?.toFloat() ?: 0f,
            jumpingGraphData = squat?.movementQuality?.toFloat() ?: 0f,
            jumpingSpeed = squat?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            jumpSpeedRating = sprint?.maxSpeed?.toFloat() ?: 0f,
            jumpSpeedData = sprint?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            jumpSpeedGraphData = pushup?.endurance?.toFloat() ?: 0f,
            jumpStepCount = sprint?.movementQuality?.toFloat() ?: 0f,
            pushUpScoreRating = squat?.endurance?.toFloat() ?: 0f,
            pushUpMaxSpeed = squat?.maxSpeed?.toFloat() ?: 0f,
            pushUpData = pushup?.totalTime?.toDouble(DurationUnit.SECONDS)?.toFloat() ?: 0f,
            pushUpRating = squat?.totalReps ?: 0,
            score = result.totalScore ?: 0,
            pushUpCount = pushup?.avgSpeed?.toFloat() ?: 0f,
            pushUpSpeedGraphData = pushup?.repsPerSecPlotData?.map {
                listOf(it.timestamp.toFloat(), it.repsPerSec.toFloat())
            } ?: emptyList<List<Float?>>(),
            speedRating = pushup?.movementQuality?.toFloat() ?: 0f,
            testname = "Fitness Test"
        )
    }
}
