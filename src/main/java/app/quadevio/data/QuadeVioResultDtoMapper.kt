/*
 * Turns the server's analysis DTO into the record the repository writes to its local store.
 * mapAnalysisResult is the only entry callable outside the class. It builds the record top down,
 * handing each nested DTO to a private helper; mapHealthyRange is shared by the LMI and FMI bands,
 * and mapRoadmapPoint runs once per roadmap point. Two enums are reduced to their value and label,
 * and the creation time to epoch milliseconds; QuadeVioResultDboMapper reverses these steps when
 * reading. The class holds no state, so one instance can map every page of a sync.
 */
package app.quadevio.data

import app.quameno.BodyComponentMasses
import app.quameno.BodyComponentPercentages
import app.quameno.QuadeVioAnalysisResultDbo
import app.quameno.QuadeVioFmiReferenceRangeBounds
import app.quameno.QuadeVioHealthyRange
import app.quameno.QuadeVioLmiReferenceRangeBounds
import app.quameno.QuadeVioNutritionSummary
import app.quameno.QuadeVioRoadmapData
import app.quameno.QuadeVioRoadmapPoint
import app.quameno.Macronutrients
import app.quameno.SummaryRecord
import app.quameno.TypesOfWorkouts

import coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultDto
import coach.zing.fitness.data.body.scan.model.QuadeVioComponentMassesDto
import coach.zing.fitness.data.body.scan.model.QuadeVioComponentPercentagesDto
import coach.zing.fitness.data.body.scan.model.QuadeVioFmiReferenceRangeBoundsDto
import coach.zing.fitness.data.body.scan.model.QuadeVioHealthyDto
import coach.zing.fitness.data.body.scan.model.QuadeVioLmiReferenceRangeBoundsDto
import coach.zing.fitness.data.body.scan.model.QuadeVioMacronutrientsDto
import coach.zing.fitness.data.body.scan.model.QuadeVioNutritionSummaryDto
import coach.zing.fitness.data.body.scan.model.QuadeVioRoadmapDataDto
import coach.zing.fitness.data.body.scan.model.QuadeVioRoadmapPointDto
import coach.zing.fitness.data.body.scan.model.QuadeVioSummaryDto
import coach.zing.fitness.data.body.scan.model.QuadeVioTypesOfWorkoutsDto

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class QuadeVioResultDtoMapper {

    /**
     * Named arguments, so unlike the positional call in QuadeVioResultDboMapper, the order here
     * need not follow the constructor.
     */
    private fun mapComponentMasses(dto: QuadeVioComponentMassesDto): BodyComponentMasses = BodyComponentMasses(
        totalFatMass = dto.totalFatMass,
        leanMass = dto.leanMass,
        essentialFatMass = dto.essentialFatMass,
        insufficientEssentialFatMass = dto.insufficientEssentialFatMass,
        normalStoredFatMass = dto.normalStoredFatMass,
        insufficientNormalStoredFatMass = dto.insufficientNormalStoredFatMass,
        excessiveFatMass = dto.excessiveFatMass
    )

    /**
     * Each percentage is copied as sent; nothing here checks how the values relate to one another.
     */
    private fun mapComponentPercentages(dto: QuadeVioComponentPercentagesDto): BodyComponentPercentages = BodyComponentPercentages(
        totalFatPercentage = dto.totalFatPercentage,
        leanPercentage = dto.leanPercentage,
        essentialFatPercentage = dto.essentialFatPercentage,
        normalStoredFatPercentage = dto.normalStoredFatPercentage,
        insufficientEssentialFatPercentage = dto.insufficientEssentialFatPercentage,
        insufficientNormalStoredFatPercentage = dto.insufficientNormalStoredFatPercentage,
        excessiveFatPercentage = dto.excessiveFatPercentage
    )

    /**
     * All five FMI bands go through mapHealthyRange, against four LMI bands in
     * mapLmiReferenceRange.
     */
    private fun mapFmiReferenceRange(dto: QuadeVioFmiReferenceRangeBoundsDto): QuadeVioFmiReferenceRangeBounds {
        return QuadeVioFmiReferenceRangeBounds(
            veryLow = mapHealthyRange(dto.veryLow),
            low = mapHealthyRange(dto.low),
            healthy = mapHealthyRange(dto.healthy),
            high = mapHealthyRange(dto.high),
            veryHigh = mapHealthyRange(dto.veryHigh)
        )
    }

    /**
     * Bounds are copied as sent, with no check that lowerBound is at most upperBound.
     */
    private fun mapHealthyRange(dto: QuadeVioHealthyDto): QuadeVioHealthyRange {
        return QuadeVioHealthyRange(
            lowerBound = dto.lowerBound,
            upperBound = dto.upperBound,
        )
    }

    /**
     * The DTO and the record use the same four band names: low, average, fitness and athletic.
     */
    private fun mapLmiReferenceRange(dto: QuadeVioLmiReferenceRangeBoundsDto): QuadeVioLmiReferenceRangeBounds {

        return QuadeVioLmiReferenceRangeBounds(
            low = mapHealthyRange(dto.low),
            average = mapHealthyRange(dto.average),
            fitness = mapHealthyRange(dto.fitness),
            athletic = mapHealthyRange(dto.athletic)
        )
    }

    /**
     * Named arguments here, so the carbohydrates, proteins, fats order only matters in the DBO
     * mapper's positional call.
     */
    private fun mapMacronutrients(dto: QuadeVioMacronutrientsDto): Macronutrients {
        return Macronutrients(
            carbohydrates = dto.carbohydrates,
            proteins = dto.proteins,
            fats = dto.fats
        )
    }

    /**
     * Stores only the two lists; unlike mapSummary, a nutrition summary has no bottom line.
     */
    private fun mapNutritionSummary(dto: QuadeVioNutritionSummaryDto): QuadeVioNutritionSummary {
        return QuadeVioNutritionSummary(
            thingsToDo = dto.thingsToDo,
            thingsToAvoid = dto.thingsToAvoid
        )
    }

    /**
     * Copied field by field under the same names. The roadmap point list keeps its order, and an
     * empty list stays empty.
     */
    private fun mapRoadmapData(dto: QuadeVioRoadmapDataDto): QuadeVioRoadmapData {
        return QuadeVioRoadmapData(
            shouldChangeGoal = dto.shouldChangeGoal,
            targetCategory = dto.targetCategory,
            fatToBurn = dto.fatToBurn,
            caloriesToBurn = dto.caloriesToBurn,
            caloriesToBurnPerDay = dto.caloriesToBurnPerDay,
            days = dto.days,
            pushUps = dto.pushUps,
            runningMiles = dto.runningMiles,
            yogaHours = dto.yogaHours,
            targetFatPercentage = dto.targetFatPercentage,
            lmi = dto.lmi,
            targetWeight = dto.targetWeight,
            leanMassToGain = dto.leanMassToGain,
            targetCategoryName = dto.targetCategoryName,
            targetLmi = dto.targetLmi,
            daysToResult = dto.daysToResult,
            workouts = dto.workouts,
            eggs = dto.eggs,
            daysAreExceeded = dto.daysAreExceeded,
            roadmapPoints = dto.roadmapPoints.map { mapRoadmapPoint(it) }
        )
    }

    private fun mapRoadmapPoint(dto: QuadeVioRoadmapPointDto): QuadeVioRoadmapPoint {
        return QuadeVioRoadmapPoint(
            days = dto.days,
            y = dto.y,
            weight = dto.weight,
            type = dto.type
        )
    }

    /**
     * Used for both the overall summary and the training summary.
     */
    private fun mapSummary(dto: QuadeVioSummaryDto): SummaryRecord {
        return SummaryRecord(
            bottomLine = dto.bottomLine,
            thingsToDo = dto.thingsToDo,
            thingsToAvoid = dto.thingsToAvoid
        )
    }

    /**
     * The stored record keeps the DTO name types; it becomes typeOfWorkouts only in the DBO
     * mapper.
     */
    private fun mapTypesOfWorkouts(dto: QuadeVioTypesOfWorkoutsDto): TypesOfWorkouts {
        return TypesOfWorkouts(
            types = dto.types,
            duration = dto.duration,
            frequency = dto.frequency
        )
    }

    /**
     * Called by both syncAnalysisResults and fetchAndStoreAnalysisResult. Sex is stored as
     * sex.value and the fitness goal as fitnessGoal.label, while activityLevel, nutritionPlan and
     * roadmapType pass through as received.
     */
    internal fun mapAnalysisResult(dto: QuadeVioAnalysisResultDto): QuadeVioAnalysisResultDbo {
        // createdAt must be ISO-8601 date-time text with an offset. The instant is taken in UTC,
        // so 10:30+02:00 and 08:30Z on the same day give the same milliseconds. Text without an
        // offset makes parse throw DateTimeParseException, which ends the call; during a sync,
        // only the pages before it stay stored.
        return QuadeVioAnalysisResultDbo(
            overallSummary = mapSummary(dto.overallSummary),
            trainingSummary = mapSummary(dto.trainingSummary),
            typesOfWorkouts = mapTypesOfWorkouts(dto.typesOfWorkouts),
            nutritionSummary = mapNutritionSummary(dto.nutritionSummary),
            insufficientEssentialFatTips = dto.insufficientEssentialFatTips,
            insufficientNormalStoredFatTips = dto.insufficientNormalStoredFatTips,
            age = dto.age,
            height = dto.height,
            sex = dto.sex.value,
            fitnessLevel = dto.fitnessLevel,
            activityLevel = dto.activityLevel,
            fitnessGoal = dto.fitnessGoal.label,
            bodyComponentPercentages = mapComponentPercentages(dto.bodyComponentPercentages),
            totalWeight = dto.totalWeight,
            bodyComponentMasses = mapComponentMasses(dto.bodyComponentMasses),
            lmi = dto.lmi,
            lmiCategory = dto.lmiCategory,
            lmiReferenceRangeBounds = mapLmiReferenceRange(dto.lmiReferenceRangeBounds),
            fmi = dto.fmi,
            fmiCategory = dto.fmiCategory,
            fmiReferenceRangeBounds = mapFmiReferenceRange(dto.fmiReferenceRangeBounds),
            restingMetabolicRatePerDay = dto.restingMetabolicRatePerDay,
            restingMetabolicRatePerWeek = dto.restingMetabolicRatePerWeek,
            restingMetabolicRatePerYear = dto.restingMetabolicRatePerYear,
            numNycMarathons = dto.numNycMarathons,
            nutritionPlan = dto.nutritionPlan,
            energyExpendature = dto.energyExpendature,
            caloriesDeficitOrProficit = dto.caloriesDeficitOrProficit,
            caloriesPerDayForNutritionPlan = dto.caloriesPerDayForNutritionPlan,
            macronutrients = mapMacronutrients(dto.macronutrients),
            roadmapType = dto.roadmapType,
            roadmapData = mapRoadmapData(dto.roadmapData),
            scanTimestamp = OffsetDateTime
                .parse(dto.createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .toInstant()
                .toEpochMilli(),
        )
    }

}
