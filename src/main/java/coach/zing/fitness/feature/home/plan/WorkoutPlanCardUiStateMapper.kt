/*
 * Converts WorkoutPlanCardState into WorkoutPlanCardUiState by resolving text through
 * ResourceProvider and choosing color resources. map is the single entry point. It builds the
 * title, date strip and settings flag, and passes each ExerciseState card through mapCardItem,
 * which sends result cards to mapExerciseCard and content cards to the environment and muscle
 * helpers. It keeps no state between calls, so each call depends only on the given state.
 */
package coach.zing.fitness.feature.home.plan

import app.measurement.ResourceProvider
import kotlinx.collections.immutable.toImmutableList
import workoutplan.loader.GenerationStatus
import mapper.EnvironmentLabelProvider
import mapper.MuscleNameFormatter
import rounding.Rounder
import app.home.plan.WorkoutPlanCardDateUiState
import home.callbacks.ColorResources
import home.callbacks.StringIds
import trophy.TrophyBadgeUiStateMapper

class WorkoutPlanCardUiStateMapper(
	private val trophyBadgeUiStateMapper: TrophyBadgeUiStateMapper,
	private val environmentMapper: EnvironmentLabelProvider,
	private val resourceProvider: ResourceProvider,
	private val muscleLoadMapper: MuscleNameFormatter
) {
	
	private fun describeEnvironment(
		exercise: ExerciseState.Exercise
	): String {
		
		// Order matters: timed is checked first, so a card that is both timed and mirrored shows
		// the any-environment label, not an empty one.
		return when {
			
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
				).orEmpty()
			}
		}
	}
	
	private fun describeMuscles(
		exercise: ExerciseState.Exercise
	): String {
		
		// Recovery cards show the recovery label. Other cards show at most three localized muscle
		// names, joined with ", ".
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
			
			// The caption inserts the user's name taken from the card state.
			WorkoutState.Content(
				workoutId = card.id,
				caption = resourceProvider.getString(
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
				subtitle = describeMuscles(
					card
				),
				exercisesImages =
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
		
		// A non-null weight selects the weight label and the accent color. Without it, the block
		// falls back to the exercise count, the no-weight label and the muted color.
		val loadValue =
			card.weightLifted
				?.toString()
		
		return WorkoutState.Results(
			workoutId = card.resultId,
			duration =
				"${card.duration / 60} min",
			subtitle = card.type,
			leftStats = WorkoutState.Results.StatsBlock(
				title =
					loadValue
						?: card.exercisesCount.toString(),
				subtitle =
					resourceProvider.getString(
						if (loadValue != null) {
							StringIds.LOAD_WEIGHT
						} else {
							StringIds.LOAD_NO_WEIGHT
						}
					),
				icon =
					when (loadValue) {
						null ->
							ColorResources.MUTED_COLOR
						
						else ->
							ColorResources.ACCENT_COLOR
					}
			),
			rightStats =
				WorkoutState.Results.StatsBlock(
					title = Rounder
						.round(card.calories)
						.toString(),
					subtitle =
						resourceProvider.getString(
							StringIds.CALORIES_LABEL
						),
					icon =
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
							title = date.name,
							subtitle = date.date.dayOfMonth
								.toString(),
							icon = when {
								date.isCompleted ->
									ColorResources.DONE_COLOR
								
								date.isRegularWorkout ->
									ColorResources.TODAY_COLOR
								
								date.isLoading ->
									0
								
								else ->
									ColorResources.DEFAULT_COLOR
							},
							isFilled =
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
