/*
 * toAnalysisResult is the only public entry. It hands each nested record to a private helper, so
 * the whole result tree is built top down in one call. toHealthyRange is shared by the LMI and FMI
 * bands, and roadmap points go through toRoadmapPoint one at a time. The class holds no state, so
 * one instance can serve both the repository's one-shot read and every emission of its observed
 * Flow.
 */
package app.quadevio.data

import app.quadevio.ActivityLevel
import app.quadevio.QuadeVioAnalysisResult
import app.quadevio.QuadeVioBounds
import app.quadevio.QuadeVioComponentMasses
import app.quadevio.QuadeVioComponentPercentages
import app.quadevio.QuadeVioFmiReferenceRangeBounds
import app.quadevio.QuadeVioLmiReferenceRangeBounds
import app.quadevio.QuadeVioMacronutrients
import app.quadevio.QuadeVioNutritionSummary
import app.quadevio.QuadeVioRoadmapData
import app.quadevio.QuadeVioRoadmapPoint
import app.quadevio.QuadeVioSummary
import app.quadevio.NutritionPlan
import app.quadevio.RoadmapType
import app.quadevio.TypesOfWorkoutsModel

import app.quameno.BodyComponentMasses
import app.quameno.BodyComponentPercentages
import app.quameno.QuadeVioAnalysisResultDbo
import app.quameno.QuadeVioHealthyRange
import app.quameno.Macronutrients
import app.quameno.SummaryRecord
import app.quameno.TypesOfWorkouts

import app.fitness.FitnessGoal
import app.fitness.Gender

/**
 * Converts stored records into the domain model, the reverse direction of QuadeVioResultDtoMapper.
 * Numbers, text and lists are copied unchanged. The stored strings for sex, activity level,
 * fitness goal, nutrition plan and roadmap type are turned back into enums here.
 */
class QuadeVioResultDboMapper {

    /**
     * Pairs with QuadeVioResultDtoMapper.mapAnalysisResult. Sex is rebuilt with Gender.fromValue
     * because that mapper stores sex.value, and the fitness goal with FitnessGoal.fromLabel
     * because it stores fitnessGoal.label. fitnessLevel, the category fields and scanTimestamp
     * stay as stored, so scanTimestamp is still epoch milliseconds here. A field added to the
     * record needs a line here and one in the DTO mapper to make the full round trip.
     */
    fun toAnalysisResult(dbo: QuadeVioAnalysisResultDbo): QuadeVioAnalysisResult {
        return QuadeVioAnalysisResult(
            overallSummary = toSummary(dbo.overallSummary),
            trainingSummary = toSummary(dbo.trainingSummary),
            typesOfWorkouts = toTypesOfWorkouts(dbo.typesOfWorkouts),
            nutritionSummary = toNutritionSummary(dbo.nutritionSummary),
            insufficientEssentialFatTips = dbo.insufficientEssentialFatTips,
            insufficientNormalStoredFatTips = dbo.insufficientNormalStoredFatTips,
            age = dbo.age,
            height = dbo.height,
            sex = Gender.fromValue(dbo.sex),
            fitnessLevel = dbo.fitnessLevel,
            activityLevel = ActivityLevel.fromLabel(dbo.activityLevel),
            fitnessGoal = FitnessGoal.fromLabel(dbo.fitnessGoal),
            bodyComponentPercentages = toComponentPercentages(dbo.bodyComponentPercentages),
            totalWeight = dbo.totalWeight,
            bodyComponentMasses = toComponentMasses(dbo.bodyComponentMasses),
            lmi = dbo.lmi,
            lmiCategory = dbo.lmiCategory,
            lmiReferenceRangeBounds = toLmiReferenceRange(dbo.lmiReferenceRangeBounds),
            fmi = dbo.fmi,
            fmiCategory = dbo.fmiCategory,
            fmiReferenceRangeBounds = toFmiReferenceRange(dbo.fmiReferenceRangeBounds),
            restingMetabolicRatePerDay = dbo.restingMetabolicRatePerDay,
            restingMetabolicRatePerWeek = dbo.restingMetabolicRatePerWeek,
            restingMetabolicRatePerYear = dbo.restingMetabolicRatePerYear,
            numNycMarathons = dbo.numNycMarathons,
            nutritionPlan = NutritionPlan.fromLabel(dbo.nutritionPlan),
            energyExpendature = dbo.energyExpendature,
            caloriesDeficitOrProficit = dbo.caloriesDeficitOrProficit,
            caloriesPerDayForNutritionPlan = dbo.caloriesPerDayForNutritionPlan,
            macronutrients = toMacronutrients(dbo.macronutrients),
            roadmapType = RoadmapType.fromValue(dbo.roadmapType),
            roadmapData = toRoadmapData(dbo.roadmapData),
            scanTimestamp = dbo.scanTimestamp
        )
    }

    private fun toSummary(dbo: SummaryRecord): QuadeVioSummary {
        return QuadeVioSummary(
            bottomLine = dbo.bottomLine,
            thingsToDo = dbo.thingsToDo,
            thingsToAvoid = dbo.thingsToAvoid
        )
    }

    /**
     * The stored field types becomes typeOfWorkouts in the domain model; duration and frequency
     * keep their names.
     */
    private fun toTypesOfWorkouts(dbo: TypesOfWorkouts): TypesOfWorkoutsModel {
        return TypesOfWorkoutsModel(
            typeOfWorkouts = dbo.types,
            duration = dbo.duration,
            frequency = dbo.frequency
        )
    }

    /**
     * The parameter type is fully qualified because app.quadevio and app.quameno both declare
     * QuadeVioNutritionSummary, and the import refers to the domain one.
     */
    private fun toNutritionSummary(dbo: app.quameno.QuadeVioNutritionSummary): QuadeVioNutritionSummary {
        // Only the to-do and to-avoid lists exist at this level; unlike toSummary, there is no
        // bottom line.
        return QuadeVioNutritionSummary(
            thingsToDo = dbo.thingsToDo,
            thingsToAvoid = dbo.thingsToAvoid
        )
    }

    /**
     * Arguments go by position, so their order must match the domain constructor exactly. Here
     * normal stored fat comes before insufficient essential fat, the reverse of toComponentMasses.
     * A swap between two values of the same type would still compile.
     */
    private fun toComponentPercentages(dbo: BodyComponentPercentages): QuadeVioComponentPercentages {
        return QuadeVioComponentPercentages(
            dbo.totalFatPercentage,
            dbo.leanPercentage,
            dbo.essentialFatPercentage,
            dbo.normalStoredFatPercentage,
            dbo.insufficientEssentialFatPercentage,
            dbo.insufficientNormalStoredFatPercentage,
            dbo.excessiveFatPercentage
        )
    }

    /**
     * Also positional, with insufficient essential fat mass fourth and normal stored fat mass
     * fifth. Keep this order tied to QuadeVioComponentMasses, not to toComponentPercentages.
     */
    private fun toComponentMasses(dbo: BodyComponentMasses): QuadeVioComponentMasses {
        return QuadeVioComponentMasses(
            dbo.totalFatMass,
            dbo.leanMass,
            dbo.essentialFatMass,
            dbo.insufficientEssentialFatMass,
            dbo.normalStoredFatMass,
            dbo.insufficientNormalStoredFatMass,
            dbo.excessiveFatMass
        )
    }

    /**
     * Fully qualified for the same reason: the imported QuadeVioLmiReferenceRangeBounds is the
     * domain type this returns. Four bands, each through toHealthyRange.
     */
    private fun toLmiReferenceRange(dbo: app.quameno.QuadeVioLmiReferenceRangeBounds): QuadeVioLmiReferenceRangeBounds {
        // Named arguments, so each band lands in its own field whatever order it is listed in.
        return QuadeVioLmiReferenceRangeBounds(
            low = toHealthyRange(dbo.low),
            average = toHealthyRange(dbo.average),
            fitness = toHealthyRange(dbo.fitness),
            athletic = toHealthyRange(dbo.athletic)
        )
    }

    private fun toFmiReferenceRange(dbo: app.quameno.QuadeVioFmiReferenceRangeBounds): QuadeVioFmiReferenceRangeBounds {
        // Named arguments, so listing low before veryLow has no effect. These five FMI bands,
        // against four for LMI, all reuse toHealthyRange.
        return QuadeVioFmiReferenceRangeBounds(
            low = toHealthyRange(dbo.low),
            veryLow = toHealthyRange(dbo.veryLow),
            healthy = toHealthyRange(dbo.healthy),
            high = toHealthyRange(dbo.high),
            veryHigh = toHealthyRange(dbo.veryHigh)
        )
    }

    /**
     * Bounds are copied as stored. Nothing checks that lowerBound is at most upperBound, so a
     * reversed pair reaches the domain unchanged.
     */
    private fun toHealthyRange(dbo: QuadeVioHealthyRange): QuadeVioBounds {
        return QuadeVioBounds(
            lowerBound = dbo.lowerBound,
            upperBound = dbo.upperBound
        )
    }

    /**
     * Positional: carbohydrates, proteins, fats, in the domain constructor's order.
     */
    private fun toMacronutrients(dbo: Macronutrients): QuadeVioMacronutrients {
        return QuadeVioMacronutrients(
            dbo.carbohydrates,
            dbo.proteins,
            dbo.fats
        )
    }

    /**
     * Fully qualified because both packages declare QuadeVioRoadmapData. Points are converted in
     * list order, and an empty list stays empty.
     */
    private fun toRoadmapData(dbo: app.quameno.QuadeVioRoadmapData): QuadeVioRoadmapData {
        // Every field is named and copied unchanged; only roadmapPoints needs a helper.
        // targetCategory and targetCategoryName stay separate fields, as do lmi and targetLmi.
        return QuadeVioRoadmapData(
            shouldChangeGoal = dbo.shouldChangeGoal,
            targetCategory = dbo.targetCategory,
            fatToBurn = dbo.fatToBurn,
            caloriesToBurn = dbo.caloriesToBurn,
            caloriesToBurnPerDay = dbo.caloriesToBurnPerDay,
            days = dbo.days,
            pushUps = dbo.pushUps,
            runningMiles = dbo.runningMiles,
            yogaHours = dbo.yogaHours,
            targetFatPercentage = dbo.targetFatPercentage,
            lmi = dbo.lmi,
            targetWeight = dbo.targetWeight,
            leanMassToGain = dbo.leanMassToGain,
            targetCategoryName = dbo.targetCategoryName,
            targetLmi = dbo.targetLmi,
            daysToResult = dbo.daysToResult,
            workouts = dbo.workouts,
            eggs = dbo.eggs,
            daysAreExceeded = dbo.daysAreExceeded,
            roadmapPoints = dbo.roadmapPoints.map { toRoadmapPoint(it) }
        )
    }

    /**
     * Fully qualified because both packages declare QuadeVioRoadmapPoint.
     */
    private fun toRoadmapPoint(dbo: app.quameno.QuadeVioRoadmapPoint): QuadeVioRoadmapPoint {
        // Coordinates and weight are copied unchanged, so y keeps whatever scale the server sent.
        return QuadeVioRoadmapPoint(
            days = dbo.days,
            y = dbo.y,
            weight = dbo.weight,
            type = dbo.type
        )
    }
}
