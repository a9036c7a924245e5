/*
 * The view model backs a screen that suggests exercises either to add to a workout or to replace
 * one exercise in a set, and it picks its behavior from the inherited mode (AddMode or
 * ReplaceMode). It overrides hooks of the base category view model. fetchExercises looks up the
 * workout and stores its environment in category. fetchSelectedExercises and the three navigation
 * actions then read category, and while it is null they return an empty list or skip navigation.
 * Each user action records add or replace analytics first and then navigates with the same mode,
 * and back press releases the session through the cleanup collaborator.
 */
package coach.zing.fitness.feature.replace.exercise.alternatives

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import workout.alternatives.GetAlternativeWorkoutsUseCase
import app.workout4.MelreNiaUseCase
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ExerciseListMode
import app.account.ProfileFetcher
import app.coroutines.AppDispatchers
import app.coroutines.CoroutineHelpers
import app.exercise.selection.AddExerciseButtonsStateMapper
import app.exercise.selection.AddMelreNiaState
import app.exercise.selection.ExerciseAlphabetMapper
import app.workout.ExerciseTemplate
import app.exercise.templates.MelreNiaCleanup
import app.exercise.templates.MelreNiaHandler
import app.exercise.templates.MergeStrategy as ReplaceFilter
import app.exercise.templates.TemplateCategoryFilter
import app.exercise.templates.TemplateSearchUseCase
import app.exercise2.ExerciseSelection
import app.navigation.Navigator
import app.workout.Exercise
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import app.workout3.GetExerciseTemplateByIdUseCase
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutSetByIdUseCase
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExercisesByEquipmentRoute
import exercise.replace.navigation.ExercisesByMuscleGroupRoute
import exercise.replace.navigation.ExercisesCategoryRoute
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.CategoryType
import app.exercise.selection.ExerciseCategorySectionUiState as ExerciseItem
import kotlinx.collections.immutable.ImmutableList
import ui.state.ItemsMapper
import workout.generator.WorkoutTemplateBuilder
import workout.generator.WorkoutTemplateGenerator
import coach.zing.fitness.feature.replace.exercise.category.MelreNiaCategoryViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Parameters without val are only forwarded to the base class. The private vals are used by the
 * overrides and actions below.
 */
class AddMelreNiaViewModel(
    private val navigator: Navigator,
    private val stateMapper: ItemsMapper,
    private val getExerciseTemplateByIdUseCase: GetExerciseTemplateByIdUseCase,
    private val replacementAlternativesInteractor: MelreNiaUseCase,
    private val additionAlternativesInteractor: GetAlternativeWorkoutsUseCase,
    private val categoryTemplatesInteractor: TemplateCategoryFilter,
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val getWorkoutSetByIdUseCase: GetWorkoutSetByIdUseCase,
    private val melreNiaInteractor: MelreNiaHandler,
    private val closeMelreNiaUseCase: MelreNiaCleanup,
    private val dispatchers: AppDispatchers,
    private val replaceAnalytics: MelreNiaAnalytics,
    private val addAnalytics: AddExerciseAnalytics,
    selectedExercisesHolder: ExerciseSelection,
    savedStateHandle: SavedStateHandle,
    addSuperSetUseCase: WorkoutTemplateBuilder,
    addExercisesUseCase: WorkoutTemplateGenerator,
    getProfileUseCase: ProfileFetcher,
    alphabetExerciseMapper: ExerciseAlphabetMapper,
    addExerciseStateMapper: AddExerciseButtonsStateMapper,
    filterTemplatesUseCase: TemplateSearchUseCase,
) : MelreNiaCategoryViewModel(
    savedStateHandle,
    addSuperSetUseCase,
    addExercisesUseCase,
    getProfileUseCase,
    filterTemplatesUseCase,
    melreNiaInteractor,
    closeMelreNiaUseCase,
    selectedExercisesHolder,
    alphabetExerciseMapper,
    addExerciseStateMapper,
    dispatchers,
) {

    /**
     * Read-only view of the base uiState. showReplacedExercise reads the current search text from
     * it.
     */
    val observeState: StateFlow<AddMelreNiaState> = uiState.asStateFlow()

    init {
        mode.run {
            if (this is ExerciseMode.ReplaceMode) {
                // In replace mode the handler gets the workout, set and exercise index as soon as
                // the view model is created. Add mode registers nothing here.
                melreNiaInteractor.setTarget(
                    workoutId = workoutId,
                    setId = this.setId,
                    position = this.exerciseIndex,
                )
            }
        }
    }

    private fun trackAddStart() {
        // Copying mode into a local val lets the is-check smart-cast it, so workoutId and
        // destination can be read.
        val mode = mode
        if (mode is ExerciseMode.AddMode && !addAnalytics.isStarted()) {
            val workoutId = mode.workoutId
            // Add analytics starts only once. If category is still null, the elvis return exits
            // and analytics is not started yet.
            addAnalytics.start(mode.destination, workoutId, category ?: return)
        }
    }

    // Starts replace analytics once, using the set that is being replaced
    private suspend fun trackReplaceStart() {
        val mode = mode
        // Continues only in replace mode and only if replace analytics has not started, which
        // makes repeated calls no-ops.
        if (mode !is ExerciseMode.ReplaceMode || replaceAnalytics.isStarted()) return

        val replacingSet = getWorkoutSetByIdUseCase.execute(mode.setId)
        // If the set is not found, the elvis return leaves the function before start, so
        // trackReplacementSaved is skipped as well.
        replaceAnalytics.start(
            source = mode.destination,
            set = replacingSet ?: return,
            exerciseIndex = mode.exerciseIndex,
        )
        replaceAnalytics.trackReplacementSaved()
    }

    override fun onLoaded() {
        trackAddStart()
    }

    override fun showExercises(
        exercises: List<Exercise>,
        isSuperset: Boolean,
    ) {
        addAnalytics.trackExercisesAdded(exercises, isSuperset)
    }

    /**
     * The list mode comes from the current search text. For example "squat" gives TEXT_SEARCH, and
     * an empty string gives RECOMMENDED_EXERCISES.
     */
    override fun showReplacedExercise(exercise: Exercise) {
        replaceAnalytics.trackReplacementSelected(
            exercise,
            if (observeState.value.searchValue.isNotEmpty()) {
                ExerciseListMode.TEXT_SEARCH
            } else {
                ExerciseListMode.RECOMMENDED_EXERCISES
            },
        )
    }

    override val categoryName: String get() {
        // The label is chosen by whether the screen is in replace mode.
        return stateMapper.label(mode is ExerciseMode.ReplaceMode)
    }

    override suspend fun fetchExercises(): List<ExerciseTemplate> {
        val workout = getWorkoutByIdUseCase.execute(mode.workoutId)
        // category is overwritten on every fetch, including with null when the workout or its
        // environment is missing. Later calls that read category then bail out.
        category = workout?.environment
        // Filters all categories with an empty value inside the workout's environment. The merge
        // strategy is REPLACE or ADD, following the mode.
        return categoryTemplatesInteractor.filterByCategory(
            CategoryType.ALL,
            "",
            category ?: return persistentListOf(),
            if (mode is ExerciseMode.ReplaceMode) ReplaceFilter.REPLACE else ReplaceFilter.ADD,
        )
    }

    override suspend fun fetchSelectedExercises(): ImmutableList<ExerciseItem> {
        return when (val mode = mode) {
            is ExerciseMode.AddMode -> {
                // Add mode lists alternatives for the whole workout. No exercise is preselected,
                // and checkboxes are shown so several can be picked.
                val exercises = additionAlternativesInteractor.getAlternatives(
                    workoutId = mode.workoutId,
                    environment = category ?: return persistentListOf(),
                )
                // Item mapping runs on the default dispatcher and the result is returned to the
                // caller's context.
                withContext(dispatchers.defaultDispatcher) {
                    stateMapper.buildItems(
                        selectedExercise = null,
                        exerciseAlternatives = exercises,
                        gender = gender,
                        showCheckbox = true,
                    )
                }
            }

            is ExerciseMode.ReplaceMode -> {
                // Replace mode fetches the template being replaced and passes it to buildItems as
                // the selected exercise, without checkboxes.
                val template = getExerciseTemplateByIdUseCase.getExerciseTemplateById(
                    mode.exerciseId,
                )
                // Alternatives are specific to the set and template being replaced, within the
                // same environment.
                val exercises = replacementAlternativesInteractor.replaceTemplate(
                    workoutId = mode.workoutId,
                    setId = mode.setId,
                    templateId = mode.exerciseId,
                    environment = category ?: return persistentListOf(),
                )
                withContext(
                    dispatchers.defaultDispatcher,
                ) {
                    stateMapper.buildItems(template, exercises, gender, false)
                }
            }
        }
    }

    /**
     * Analytics are recorded before the category check. A tap while category is null therefore
     * still logs the event but does not navigate.
     */
    fun openCategory() {
        val mode = mode
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackAllExercises()
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackAllExercises()
        }
        navigator.navigate(
            ExercisesCategoryRoute(
                type = CategoryType.ALL,
                value = "",
                workoutEnvironment = category ?: return,
                mode = mode,
            ),
        )
    }

    /**
     * Back is tracked for the current mode, and then the session is released in either mode.
     */
    fun onBackPressed() {
        val mode = mode
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackBack(AnalyticsScreen.ADD_EXERCISE)
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackBack(AnalyticsScreen.REPLACE_EXERCISE)
        }
        closeMelreNiaUseCase.release()
    }

    /**
     * The equipment route takes only the environment and the mode. Like the other actions, it does
     * nothing beyond analytics while category is null.
     */
    fun openEquipment() {
        val mode = mode
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackByEquipment()
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackByEquipment()
        }
        navigator.navigate(
            ExercisesByEquipmentRoute(
                workoutEnvironment = category ?: return,
                mode = mode,
            ),
        )
    }

    /**
     * Same ordering as openEquipment: the event is tracked first, and navigation depends on
     * category.
     */
    fun openMuscleGroups() {
        val mode = mode
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackByMuscleGroups()
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackByMuscleGroups()
        }
        navigator.navigate(
            ExercisesByMuscleGroupRoute(
                workoutEnvironment = category ?: return,
                mode = mode,
            ),
        )
    }

    fun trackScreenOnLoad() {
        // Failures are handed to the shared exception handler, and adding EmptyCoroutineContext
        // changes nothing.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            if (mode is ExerciseMode.AddMode) {
                addAnalytics.trackScreen(AnalyticsScreen.ADD_EXERCISE)
            } else if (mode is ExerciseMode.ReplaceMode) {
                // The suspend call finishes before the screen event, so replace analytics is
                // started (when the set exists) before trackScreen runs.
                trackReplaceStart()
                replaceAnalytics.trackScreen(AnalyticsScreen.REPLACE_EXERCISE)
            }
        }
    }
}
