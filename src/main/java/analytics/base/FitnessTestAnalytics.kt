package analytics.base

import analytics.core.EventDispatcher
import app.analytics.events.BenchmarkTestCompleteEvent
import app.analytics.events.BenchmarkTestStartEvent
import app.analytics.model.AssessmentType
import app.analytics.model.SeverityLevel
import permission.nav.GetCurrentBatteryLevelUseCase
import permission.nav.GetCurrentThermalStateUseCase
import app.model.FitnessTestResult

/**
 * One start reading is kept per instance, so overlapping benchmarks on the same instance overwrite
 * each other's baseline.
 */
class FitnessTestAnalytics(
    private val getCurrentBatteryLevelUseCase: GetCurrentBatteryLevelUseCase,
    private val getCurrentThermalStateUseCase: GetCurrentThermalStateUseCase,
    private val analytics: EventDispatcher,
) {
    // Set when a benchmark starts; used to compute battery drain on complete.
    private var startBatteryLevel: Int = 0

    // Maps the numeric thermal status code to its analytics level.
    private fun mapThermalState(): SeverityLevel? =
        when (getCurrentThermalStateUseCase.execute()) {
            // Codes 0 to 6 map in order. Any other code gives a null thermalState instead of
            // failing.
            0 -> SeverityLevel.NONE
            1 -> SeverityLevel.LIGHT
            2 -> SeverityLevel.MODERATE
            3 -> SeverityLevel.SEVERE
            4 -> SeverityLevel.CRITICAL
            5 -> SeverityLevel.EMERGENCY
            6 -> SeverityLevel.SHUTDOWN
            else -> null
        }

    fun logFitnessTestResult(result: FitnessTestResult) {
        val currentBatteryLevel = getCurrentBatteryLevelUseCase.execute()

        // batteryUsed is the start level minus the current level. A start of 80 and a current of
        // 72 gives 8. If no start was logged, the baseline is 0, so batteryUsed is the negated
        // current level.
        analytics.dispatch(
            BenchmarkTestCompleteEvent(
                benchmark = AssessmentType.FITNESS_TEST,
                benchmarkUuid = result.name,
                fitnessAge = result.fitnessAge,
                fitnessLevel = result.fitnessLevel?.toBigDecimal(),
                batteryLevel = currentBatteryLevel.toBigDecimal(),
                batteryUsage = (startBatteryLevel - currentBatteryLevel).toBigDecimal(),
                thermalState = mapThermalState(),
                fitnessScore = result.fitnessScore,
            ),
        )
    }

    fun logBenchmarkStart(benchmarkId: String) {
        // The level is stored before dispatch so that a later logFitnessTestResult measures from
        // this reading.
        startBatteryLevel = getCurrentBatteryLevelUseCase.execute()
        analytics.dispatch(
            BenchmarkTestStartEvent(
                benchmark = AssessmentType.FITNESS_TEST,
                benchmarkUuid = benchmarkId,
                batteryLevel = startBatteryLevel.toBigDecimal(),
                thermalState = mapThermalState(),
            ),
        )
    }
}
