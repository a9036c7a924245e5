/*
 * Filters templates on the default dispatcher, keeping titles that contain every query word in
 * order, ignoring case.
 */
package app.exercise.templates

import app.coroutines.AppDispatchers
import app.workout.ExerciseTemplate
import kotlinx.coroutines.withContext

class TemplateSearchUseCase(
    private val dispatchers: AppDispatchers,
) {
    suspend fun search(
        query: String,
        templates: List<ExerciseTemplate>,
    ): List<ExerciseTemplate>? =
        withContext(dispatchers.defaultDispatcher) {
            if (query.isEmpty() || query.isBlank()) return@withContext null

            // Words split on spaces are escaped and joined by .*, so "push up" matches "Push-up"
            // but not "up push".
            val words = query.split(" +".toRegex()).joinToString(".*") { Regex.escape(it) }
            val exercisePattern = Regex(words, RegexOption.IGNORE_CASE)

            templates.filter { exercisePattern.containsMatchIn(it.title) }
        }
}
