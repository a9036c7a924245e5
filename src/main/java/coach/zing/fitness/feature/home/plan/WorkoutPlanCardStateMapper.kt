/*
 * Builds and updates WorkoutPlanCardState from the plan, past workout results, the current workout
 * and the user profile. The three public with* methods each take a state and return a copy with
 * one group of fields changed, so callers can apply them in any order as data arrives.
 * buildWeekDays produces the seven-day strip. withWorkoutResults assembles the card list, whose
 * trailing entry depends on the state's planLoadStatus, so that status should be set before
 * calling it. The private helpers turn results and workouts into ExerciseState entries that the UI
 * mapper later reads.
 */
package coach.zing.fitness.feature.home.plan

import app.measurement.DateUtils
import app.measurement.MeasureFactory
import app.measurement.ResourceProvider
import app.measurement.UnitConverter
import app.workout.Workout
import app.workout.WorkoutSetExercise as WorkoutExercise
import app.workout.WorkoutPlan
import app.workout.WorkoutResult
import app.workout.WorkoutSet
import app.workout.WorkoutType
import app.fitness.UserProfile
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import workoutplan.loader.GenerationStatus
import mapper.EnvironmentLabelProvider
import app.home.plan.WorkoutPlanCardDateState
import app.home.plan.WorkoutPlanCardDay
import home.callbacks.StringIds
import trophy.TrophyBadgeStateFactory
import workout.CoachPlaceholders
import workout.replaceCoachPlaceholders

class WorkoutPlanCardStateMapper(
	private val trophyStateMapper: TrophyBadgeStateFactory,
	private val environmentMapper: EnvironmentLabelProvider,
	private val resourceProvider: ResourceProvider
) {
	
	/**
	 * An empty name yields the localized NOT_SET text. Otherwise each space-separated word gets
	 * its first letter capitalized, so "full body" becomes "Full Body".
	 */
	private fun capitalizeWords(
		input: String
	): String {
		if (input.isEmpty()) {
			return resourceProvider.getString(
				StringIds.NOT_SET
			)
		}
		
		return input
			.split(" ")
			.joinToString(
				" ",
				transform = CapitalizeFirstLetter::capitalize
			)
	}
	
	/**
	 * Projects each regular plan day onto the calendar as today plus its dayOfCycle and keeps only
	 * the weekday. For example, if today is a Monday, a regular day with dayOfCycle 2 gives
	 * WEDNESDAY. Non-regular days are dropped, and the list may hold the same weekday more than
	 * once.
	 */
	private fun getScheduledDays(
		plan: WorkoutPlan
	): List<DayOfWeek> {
		val today = LocalDate.now()
		
		return plan.days
			.mapNotNull { planDay ->
				val date = today.plusDays(
					planDay.dayOfCycle.toLong()
				)
				
				if (planDay.isRegular) {
					date.dayOfWeek
				} else {
					null
				}
			}
	}
	
	private fun describeWorkout(
		result: WorkoutResult
	): String {
		return when (result.data.type) {
			WorkoutType.RECOVERY -> {
				resourceProvider.getString(
					StringIds.RECOVERY
				)
			}
			
			else -> {
				// Calisthenics workouts show the any-environment label. A missing environment
				// gives an empty label, not an error.
				val environment =
					if (result.data.isCalisthenics) {
						resourceProvider.getString(
							StringIds.ANY_ENVIRONMENT
						)
					} else {
						result.data.environment
							?.let(
								environmentMapper::environmentLabel
							)
							.orEmpty()
					}
				
				resourceProvider.getString(
					StringIds.WORKOUT_DETAILS,
					capitalizeWords(
						result.data.presetName
					),
					environment
				)
			}
		}
	}
	
	/**
	 * The UI mapper reads mirrored (set from isRecovery) and timed (set from calisthenics being
	 * enabled) to choose the environment and muscle labels. Duration is the workout's total
	 * divided by 60.
	 */
	private fun buildLatestWorkoutCard(
		workout: Workout,
		profile: UserProfile,
		sets: List<WorkoutSet>
	): ExerciseState.Exercise {
		return ExerciseState.Exercise(
			id = workout.id,
			duration = workout.data.duration.total / 60,
			environment = workout.environment,
			mirrored = workout.isRecovery,
			timed = profile.isCalisthenicsEnabled,
			muscles = workout.data.muscleGroupsPrimary.map { it.toString() },
			exerciseImages = sets
				.asSequence()
				.filter(CompletedFilter::isCompleted)
				.flatMap(ItemsSelector::getItems)
				.take(5)
				.map { item ->
					
					CoachPlaceholders
						.replaceCoachPlaceholders(
							template = item.previewTemplate,
							gender = profile.gender
						)
				}
				.toList()
		)
	}
	
	private fun toWorkoutResultItem(
		result: WorkoutResult,
		profile: UserProfile
	): ExerciseState.Results =
		
		ExerciseState.Results(
			resultId = result.id,
			duration = result.settings.duration,
			exercisesCount = result.data.exercisesCount,
			type = describeWorkout(result),
			calories = result.healthData.activeEnergyBurned,
			weightLifted = result.healthData.weightLifted
				.takeIf { it != 0f }
				?.let { weight ->
					
					UnitConverter.convert(
						measurement = MeasureFactory.createWeight(
							weight.toDouble()
						),
						type = profile.units
					)
				}
		)
	
	/**
	 * Returns seven consecutive dates from yesterday to five days ahead, so index 1 is today.
	 * Without a plan, no day is marked regular and every day is flagged as loading.
	 */
	fun buildWeekDays(
		plan: WorkoutPlan?,
		workoutResults: List<WorkoutResult>
	): List<WorkoutPlanCardDateState> {
		// The week strip starts with yesterday.
		var date = LocalDate
			.now()
			.minusDays(1)
		
		val scheduledDays =
			plan?.let(::getScheduledDays)
				.orEmpty()
		
		return buildList(7) {
			repeat(7) {
				add(
					WorkoutPlanCardDateState(
						name = date.dayOfWeek
							.getDisplayName(
								TextStyle.SHORT,
								Locale.getDefault()
							)
							.take(2),
						date = date,
						isCurrentDay =
							date.dayOfMonth ==
									LocalDate.now().dayOfMonth,
						isCompleted = workoutResults.any { result ->
							DateUtils.isSameDay(
								result.settings.startTime.toLocalDate(),
								date
							)
						},
						isRegularWorkout =
							date.dayOfWeek in scheduledDays,
						isLoading = plan == null
					)
				)
				
				// The date advances after each entry; without this step all seven entries would
				// share one date.
				date = date.plusDays(1)
			}
		}
	}
	
	/**
	 * A missing profile gives an empty name. A missing plan gives empty workoutDays and a loading
	 * week strip.
	 */
	fun withWeekData(
		state: WorkoutPlanCardState,
		plan: WorkoutPlan?,
		workoutResults: List<WorkoutResult>,
		profile: UserProfile?
	): WorkoutPlanCardState =
		state.copy(
			name = profile?.name.orEmpty(),
			days = buildWeekDays(
				plan = plan,
				workoutResults = workoutResults
			),
			workoutDays = plan?.days?.map { day ->
				
				WorkoutPlanCardDay(
					workoutId = day.workoutId,
					day = day.dayOfCycle
				)
			} ?: emptyList()
		)
	
	/**
	 * Only trophyBadgeState changes here; the streak count is passed to the badge factory.
	 */
	fun withSelectedTime(
		state: WorkoutPlanCardState,
		selectedDate: LocalDateTime?,
		streaks: Int
	): WorkoutPlanCardState =
		state.copy(
			trophyBadgeState =
				trophyStateMapper.createBadgeState(
					selectedDate,
					streaks
				)
		)
	
	/**
	 * For example, with status LOADING, two results and a workout, the list is Results, Results,
	 * Exercise, Loading. With status FAILED it is Results, Results, Error.
	 */
	fun withWorkoutResults(
		state: WorkoutPlanCardState,
		profile: UserProfile,
		workout: Workout?,
		results: List<WorkoutResult>,
		sets: List<WorkoutSet>
	): WorkoutPlanCardState {
		
		// Card order is fixed: past results, then the current workout, then a status trailer.
		// A failed plan load shows no workout card, only the error trailer.
		var cards: List<ExerciseState> = results.map { result ->
			toWorkoutResultItem(
				result = result,
				profile = profile
			)
		}
		
		// The current workout card is added unless the plan load has failed.
		if (workout != null && state.planLoadStatus != GenerationStatus.FAILED) {
			cards = cards + buildLatestWorkoutCard(
				workout = workout,
				profile = profile,
				sets = sets
			)
		}
		
		cards = when (state.planLoadStatus) {
			
			GenerationStatus.FAILED ->
				
				cards + ExerciseState.Error(
					message = resourceProvider.getString(
						StringIds.GENERIC_ERROR
					)
				)
			
			GenerationStatus.LOADING ->
				
				cards + ExerciseState.Loading
			
			GenerationStatus.COMPLETED ->
				
				cards
		}
		
		return state.copy(cards = cards)
	}
	
	private object CompletedFilter {
		
		/**
		 * A set counts as done when its type reports a main part. Other sets contribute no preview
		 * images.
		 */
		fun isCompleted(
			set: WorkoutSet
		): Boolean =
			
			set.type.isMainPart()
	}
	
	private object ItemsSelector {
		
		fun getItems(
			set: WorkoutSet
		): List<WorkoutExercise> =
			
			set.exercises
	}
	
	private object CapitalizeFirstLetter {
		
		/**
		 * Only a lowercase first character is changed, using the default locale; the rest stays as
		 * is, so "hIIT" becomes "HIIT". An upper-cased character may expand to more than one
		 * character.
		 */
		fun capitalize(
			it: String
		): String =
			
			if (it.isEmpty()) {
				
				it
			} else {
				
				val first =
					it[0].let { c ->
						
						if (c.isLowerCase()) {
							
							c.uppercase(
								Locale.getDefault()
							)
						} else {
							
							c.toString()
						}
					}
				
				first + it.substring(1)
			}
	}
}
