package coach.zing.fitness.feature.home.plan

import app.measurement.ResourceProvider
import kotlinx.collections.immutable.toImmutableList
import workoutplan.loader.GenerationStatus
import mapper.EnvironmentLabelProvider
import mapper.MuscleNameFormatter
import numbers.Rounder
import app.home.plan.WorkoutPlanCardDateUiState
import home.callbacks.ColorResources
import home.callbacks.StringIds
import trophy.TrophyBadgeUiStateMapper

internal class WorkoutPlanCardUiStateMapper(
	private val trophyBadgeUiStateMapper: TrophyBadgeUiStateMapper,
	private val environmentMapper: EnvironmentLabelProvider,
	private val resourceProvider: ResourceProvider,
	private val muscleLoadMapper: MuscleNameFormatter
) {
	
	private fun describeEnvironment(
		exercise: ExerciseState.Exercise
	): String {
		
		return when {
			
			// timed is checked first, so a card both timed and mirrored gets the any-environment
			// label. A mirrored one gets none.
			exercise.timed -> {
				
				resourceProvider.getString(
					StringIds.ANY_ENVIRONMENT
				)
			}
			
			exercise.mirrored -> {
				
				""
			}
			
			else -> {
				
				environmentMapper.environmentLabel(
					exercise.environment
				)
			}
		}
	}
	
	private fun describeMuscles(
		exercise: ExerciseState.Exercise
	): String {
		
		// Mirrored cards show the recovery label. Others show at most three localized muscle names
		// joined with ", ".
		return if (exercise.mirrored) {
			
			resourceProvider.getString(
				StringIds.RECOVERY
			)
		} else {
			
			muscleLoadMapper
				.localizeMuscles(
					exercise.muscles
				)
				.take(3)
				.joinToString()
		}
	}
	
	private fun mapCardItem(
		card: ExerciseState,
		name: String
	): WorkoutState = when (

		card
	) {
		is ExerciseState.Error -> {
			
			WorkoutState.Error(
				card.message
			)
		}
		
		is ExerciseState.Exercise -> {
			
			WorkoutState.Content(
				id = card.id,
				title = resourceProvider.getString(
					StringIds.WORKOUT_SUBTITLE,
					name
				),
				environment = describeEnvironment(
					card
				),
				duration = resourceProvider.getString(
					StringIds.DURATION_FORMAT,
					card.duration
				),
				muscles = describeMuscles(
					card
				),
				exerciseImages =
					card.exerciseImages
			)
		}
		
		is ExerciseState.Results -> {
			
			mapExerciseCard(card)
		}
		
		is ExerciseState.Loading -> {
			
			WorkoutState.Loading
		}
	}
	
	private fun mapExerciseCard(
		card: ExerciseState.Results
	): WorkoutState.Results {
		
		// Null means the result had no weight (zero or missing). The value, label and colour below
		// all switch on it, falling back to the exercise count, LOAD_NO_WEIGHT and the muted
		// colour.
		val loadValue =
			card.weightLifted
				?.toString()
		
		return WorkoutState.Results(
			id = card.resultId,
			duration =
				"${card.duration / 60} min",
			subtitle = card.type,
			left = WorkoutState.Results.StatsBlock(
				value =
					loadValue
						?: card.exercisesCount.toString(),
				description =
					resourceProvider.getString(
						if (loadValue != null) {
							StringIds.LOAD_WEIGHT
						} else {
							StringIds.LOAD_NO_WEIGHT
						}
					),
				indicatorColor =
					when (loadValue) {
						null ->
							ColorResources.MUTED_COLOR
						
						else ->
							ColorResources.ACCENT_COLOR
					}
			),
			right =
				WorkoutState.Results.StatsBlock(
					value = Rounder
						.round(card.calories)
						.toString(),
					description =
						resourceProvider.getString(
							StringIds.CALORIES_LABEL
						),
					indicatorColor =
						ColorResources.CALORIES_COLOR
				)
		)
	}
	
	fun map(
		state: WorkoutPlanCardState
	): WorkoutPlanCardUiState {
		
		val title =
			resourceProvider.getString(
				StringIds.WORKOUT_PLAN_TITLE,
				state.name
			)
		
		val subtitle =
			resourceProvider.getString(
				StringIds.WORKOUT_PLAN_SUBTITLE
			)
		
		val trophyBadge =
			state.trophyBadgeState?.let {
				
				trophyBadgeUiStateMapper.map(
					it
				)
			}
		
		return WorkoutPlanCardUiState(
			title = title,
			subtitle = subtitle,
			streaks = state.streaks,
			isSettingsButtonEnabled =
				state.planLoadStatus ==
						GenerationStatus.COMPLETED,
			trophyBadgeUiState =
				trophyBadge,
			dates =
				state.days
					.mapIndexed { index, date ->
						
						WorkoutPlanCardDateUiState(
							name = date.name,
							day = date.date.dayOfMonth
								.toString(),
							dotColor = when {
								// Order matters: completed beats scheduled, which beats loading.
								// Loading days get colour 0.
								date.isCompleted ->
									ColorResources.TODAY_COLOR
								
								date.isRegularWorkout ->
									ColorResources.DONE_COLOR
								
								date.isLoading ->
									0
								
								else ->
									ColorResources.DEFAULT_COLOR
							},
							isCurrentDay =
								date.isCurrentDay,
							isSelected =
								index ==
										state.selectedDayIndex
						)
					}
					.toImmutableList(),
			
			cards =
				state.cards
					.map { card ->
						
						mapCardItem(
							card = card,
							name = state.name
						)
					}
					.toImmutableList()
		)
	}
}
