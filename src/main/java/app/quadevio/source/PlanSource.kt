package app.quadevio.source

import app.fitness.Gender
import app.quadevio.QuadeVioAnalysisResult

/** Where a sample body-scan result comes from: one fixed result per gender. */
interface PlanSource {
    suspend fun createPlan(gender: Gender): QuadeVioAnalysisResult
}
