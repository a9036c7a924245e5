/*
 * Backs a screen listing exercises for one category, for either adding or replacing exercises. It
 * reads the category type, an optional category value and an environment from saved state. It
 * extends MelreNiaCategoryViewModel by overriding its title, environment, exercise-loading,
 * section-mapping and analytics members. Exercises are loaded by filtering templates on type,
 * value and environment, with a merge strategy chosen by the current mode. The close and confirm
 * handlers send analytics events that depend on the mode, and only close navigates back.
 */
package coach.zing.fitness.feature.replace.exercise.category

import app.account.ProfileFetcher
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import androidx.lifecycle.SavedStateHandle
import app.coroutines.AppDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.state.CategoryType
import workout.generator.WorkoutTemplateBuilder
import workout.generator.WorkoutTemplateGenerator
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.Navigator
import exercise.replace.navigation.ExerciseMode
import app.exercise2.ExerciseSelection
import app.exercise.selection.AddExerciseButtonsStateMapper
import app.exercise.selection.AddMelreNiaState
import app.exercise.selection.ExerciseAlphabetMapper
import app.exercise.selection.ExerciseCategoryMapper
import app.exercise.templates.MergeStrategy
import app.exercise.templates.MelreNiaCleanup
import app.exercise.templates.MelreNiaHandler
import app.exercise.templates.TemplateCategoryFilter
import app.exercise.templates.TemplateSearchUseCase
import app.analytics.model.ExerciseListMode
import app.workout.Environment
import app.workout.Exercise

@HiltViewModel
class ExerciseCategoryViewModel @Inject constructor(
    private val categoryTemplatesInteractor: TemplateCategoryFilter,
    private val melreNiaInteractor: MelreNiaHandler,
    private val navigator: Navigator,
    private val stateMapper: ExerciseCategoryMapper,
    private val replaceAnalytics: MelreNiaAnalytics,
    private val addAnalytics: AddExerciseAnalytics,
    selectedExercisesHolder: ExerciseSelection,
    savedStateHandle: SavedStateHandle,
    addSuperSetUseCase: WorkoutTemplateBuilder,
    addExercisesUseCase: WorkoutTemplateGenerator,
    filterTemplatesUseCase: TemplateSearchUseCase,
    getProfileUseCase: ProfileFetcher,
    addExerciseStateMapper: AddExerciseButtonsStateMapper,
    closeMelreNiaUseCase: MelreNiaCleanup,
    dispatchers: AppDispatchers,
    alphabetExerciseMapper: ExerciseAlphabetMapper,
) :
    MelreNiaCategoryViewModel(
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
        dispatchers
    ) {

    /**
     * The requireNotNull calls make construction throw IllegalArgumentException when
     * "category_type" or "arg_environment" is missing.
     */
    private val categoryType: CategoryType =
        requireNotNull(savedStateHandle["category_type"])
    /**
     * This may be null here, but fetchExercises requires it, so a missing value fails only when
     * exercises are fetched.
     */
    private val categoryValue: String? =
        savedStateHandle["category_value"]
    private var environment: Environment? =
        requireNotNull(savedStateHandle.get<Environment>("arg_environment"))

    /**
     * This is a read-only view of the base class's uiState.
     */
    val state: StateFlow<AddMelreNiaState> = uiState.asStateFlow()

    /**
     * The title is recomputed on every read from the category type and value.
     */
    override val categoryName: String
        get() = stateMapper.resolveFilterTitle(categoryType, categoryValue)

    /**
     * Reads always return the environment taken from saved state, not this property's backing
     * field.
     */
    override var category: Environment? = null
        get() = environment

    /**
     * Added exercises are only reported to analytics here, together with whether they form a
     * superset.
     */
    override fun showExercises(exercises: List<Exercise>, isSuperset: Boolean) {
        addAnalytics.trackExercisesAdded(exercises, isSuperset)
    }

    override fun showReplacedExercise(exercise: Exercise) {
        // A non-empty search text takes priority over the category. For example, a pick made while
        // typing in a MUSCLE category is reported as TEXT_SEARCH.
        val listMode = if (state.value.searchValue.isNotEmpty()) {
            ExerciseListMode.TEXT_SEARCH
        } else {
            when (categoryType) {
                CategoryType.ALL -> ExerciseListMode.ALL_EXERCISES
                CategoryType.MUSCLE -> ExerciseListMode.BY_MUSCLE_GROUPS
                CategoryType.EQUIPMENT -> ExerciseListMode.BY_EQUIPMENT
                // RECOMMENDED has no list mode, so with an empty search no replacement event is
                // sent.
                CategoryType.RECOMMENDED -> null
            }
        }
        if (listMode != null) {
            replaceAnalytics.trackReplacementSelected(exercise, listMode)
        }
    }

    fun onCloseClicked() {
        // When the mapper returns no screen, or the mode is neither add nor replace, no event is
        // sent, but navigation back still happens.
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.mapCategoryToScreen(categoryType)?.let(addAnalytics::trackBack)
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.mapCategoryToScreen(categoryType)?.let(replaceAnalytics::trackBack)
        }
        navigator.back()
    }

    // Reports the screen view for the current category and mode.
    fun onConfirmClicked() {
        // A null screen from the mapper skips the event, and this handler does not navigate.
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.mapCategoryToScreen(categoryType)?.let(addAnalytics::trackScreen)
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.mapCategoryToScreen(categoryType)?.let(replaceAnalytics::trackScreen)
        }
    }

    /**
     * This throws if the category value or the environment is null. ReplaceMode uses REPLACE, and
     * any other mode uses ADD.
     */
    override suspend fun fetchExercises() =
        categoryTemplatesInteractor.filterByCategory(
            categoryType,
            requireNotNull(categoryValue),
            requireNotNull(category),
            if (mode is ExerciseMode.ReplaceMode) MergeStrategy.REPLACE else MergeStrategy.ADD
        )

    /**
     * The base class's exercises and gender are grouped into sections, and the AddMode flag is
     * passed to the mapper.
     */
    override suspend fun fetchSelectedExercises() =
        stateMapper.mapToSections(exercises, gender, mode is ExerciseMode.AddMode)

}
