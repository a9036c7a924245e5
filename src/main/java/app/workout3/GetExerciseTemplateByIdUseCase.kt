package app.workout3

import app.data.repository.SyncStateStore
import app.workout.ExerciseTemplate

/** One exercise template of the stored catalogue by its uuid; null when the catalogue lacks it. */
class GetExerciseTemplateByIdUseCase(
    private val templatesRepository: SyncStateStore,
) {
    suspend fun getTemplate(templateId: String): ExerciseTemplate? =
        templatesRepository.clearSyncState().firstOrNull { it.uuid == templateId }

    suspend fun getExerciseTemplateById(templateId: String): ExerciseTemplate? = getTemplate(templateId)
}
