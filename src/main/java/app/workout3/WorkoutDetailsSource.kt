/*
 * Builds a flow of video URL lists for a workout, with each exercise's video templates filled in
 * for the profile's gender. observeWorkoutDetails reads the profile once and loads the workout,
 * then wraps the store's exercise flow in a custom Flow. That Flow's collector maps each emitted
 * list of sets into VideoUrl entries and forwards them downstream. Nothing is read from the
 * exercise flow until the result is collected.
 */
package app.workout3

import app.profile.ProfileRepository
import app.data.repository.WorkoutStore
import app.fitness.Gender
import app.workout.Workout
import app.workout.WorkoutSet
import app.workout.VideoUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import workout.replaceCoachPlaceholders

class WorkoutDetailsSource(
    private val workoutRepository: WorkoutStore,
    private val profileRepository: ProfileRepository,
) {
    suspend fun observeWorkoutDetails(workoutId: String): Flow<List<VideoUrl>> {
        val profile = profileRepository.observeProfile().first()
        // A missing profile, a null gender or an unknown workout id yields an empty flow that
        // completes without emitting.
        val gender = profile?.gender ?: return emptyFlow()
        val workout = workoutRepository.loadWorkoutById(workoutId) ?: return emptyFlow()
        return WorkoutDetailsFlow(
            source = workoutRepository.observeExercises(workoutId),
            workout = workout,
            gender = gender,
        )
    }

    private class WorkoutDetailsFlow(
        private val source: Flow<List<WorkoutSet>>,
        private val workout: Workout,
        private val gender: Gender,
    ) : Flow<List<VideoUrl>> {
        /**
         * Each collect subscribes to source again, so every collector gets its own mapped stream.
         */
        override suspend fun collect(collector: FlowCollector<List<VideoUrl>>) {
            source.collect(
                collector = WorkoutDetailsCollector(collector, workout, gender),
            )
        }

        private class WorkoutDetailsCollector(
            private val collector: FlowCollector<List<VideoUrl>>,
            private val workout: Workout,
            private val gender: Gender,
        ) : FlowCollector<List<WorkoutSet>> {
            override suspend fun emit(value: List<WorkoutSet>) {
                // Videos of every distinct exercise across all sets, followed by the workout's own video
                val exercises = value.map { it.exercises }.flatten().distinct()
                collector.emit(
                    exercises.map {
                        VideoUrl(
                            it.videoLandscapeTemplate.replaceCoachPlaceholders(gender),
                            it.videoPortraitTemplate.replaceCoachPlaceholders(gender),
                        )
                    } +
                        VideoUrl(
                            workout.data.completionInfo.video,
                            null,
                        ),
                )
            }
        }
    }
}
