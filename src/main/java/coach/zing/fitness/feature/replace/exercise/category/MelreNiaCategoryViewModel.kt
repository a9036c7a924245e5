/*
 * Serves as a base screen model for picking exercises from one category, either to add several to
 * a workout or to replace one, depending on the mode read from saved state. On creation it loads
 * the profile gender and the subclass's exercise list, publishes the sections, calls onLoaded and,
 * in add mode only, starts watching the shared selection. Search filters the loaded exercises on
 * the default dispatcher into alphabet sections. The replace, add and superset paths pass their
 * results to the subclass and then call release on the cleanup use case.
 */
package coach.zing.fitness.feature.replace.exercise.category

import app.account.ProfileFetcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.AppDispatchers
import app.coroutines.CoroutineHelpers
import app.exercise2.ExerciseSelection
import app.fitness.Gender
import workout.generator.WorkoutTemplateBuilder
import workout.generator.WorkoutTemplateGenerator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import exercise.replace.navigation.ExerciseMode
import app.exercise.selection.AddExerciseButtonsStateMapper
import app.exercise.selection.AddMelreNiaState
import app.exercise.selection.ExerciseAlphabetMapper as AlphabetExerciseMapper
import app.exercise.templates.MelreNiaCleanup
import app.exercise.templates.MelreNiaHandler
import app.exercise.templates.TemplateSearchUseCase
import app.workout.Exercise
import app.workout.Environment
import app.exercise.selection.ExerciseCategorySectionUiState as Section
import app.workout.ExerciseTemplate

abstract class MelreNiaCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val addSuperSetUseCase: WorkoutTemplateBuilder,
    private val addExercisesUseCase: WorkoutTemplateGenerator,
    private val getProfileUseCase: ProfileFetcher,
    private val filterTemplatesUseCase: TemplateSearchUseCase,
    private val melreNiaInteractor: MelreNiaHandler,
    private val closeMelreNiaUseCase: MelreNiaCleanup,
    private val selectedExercisesHolder: ExerciseSelection,
    private val alphabetExerciseMapper: AlphabetExerciseMapper,
    private val addExerciseStateMapper: AddExerciseButtonsStateMapper,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * requireNotNull throws during construction if the "mode" key is missing, so the screen cannot
     * start without a mode.
     */
    protected val mode: ExerciseMode = requireNotNull(savedStateHandle.get<ExerciseMode>("mode"))

    /**
     * Stays MALE until the profile loads, and also falls back to MALE when there is no profile or
     * no gender.
     */
    protected var gender: Gender = Gender.MALE
    /**
     * Empty until init has fetched the list, so selectExercise and updateSearch find nothing if
     * called earlier.
     */
    protected var exercises: List<ExerciseTemplate> = emptyList()
    protected val uiState = MutableStateFlow(AddMelreNiaState())
    private var searchJob: Job? = null

    protected open var category: Environment? = null

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            gender = getProfileUseCase.getCurrentProfile()?.gender?.normalize() ?: Gender.MALE
            exercises = fetchExercises()

            // The first state shows only the category name; the second adds the fetched sections
            // and marks content as loaded.
            uiState.value = AddMelreNiaState(categoryName)
            uiState.value = AddMelreNiaState(
                categoryName,
                sections = fetchSelectedExercises(),
                contentIsLoaded = true,
            )

            // onLoaded runs after the loaded state is published and before selection observation
            // starts.
            onLoaded()

            if (mode is ExerciseMode.AddMode) {
                observeSelectedExercises()
            }
        }
    }

    private fun observeSelectedExercises() {
        // Selection changes only matter while adding exercises
        val selectedFlow = selectedExercisesHolder.selected()
            .filter {
                mode is ExerciseMode.AddMode
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            selectedFlow.collect {
                // With no category set, the add-buttons state is left as it was, but both section
                // lists are still refreshed on every selection change.
                category?.let { exerciseItem ->
                    uiState.update {
                        it.copy(
                            addExerciseState = addExerciseStateMapper.buildState(exerciseItem),
                        )
                    }
                }
                // Both the full sections and the search results go through refreshSelection, so
                // each list is refreshed for the new selection.
                addExerciseStateMapper.refreshSelection(uiState.value.sections)
                addExerciseStateMapper.refreshSelection(uiState.value.searchSections)
            }
        }
    }

    open fun onLoaded() {}

    abstract fun showExercises(
        exercises: List<Exercise>,
        isSuperSet: Boolean,
    )

    abstract fun showReplacedExercise(exercise: Exercise)

    abstract val categoryName: String

    abstract suspend fun fetchExercises(): List<ExerciseTemplate>

    abstract suspend fun fetchSelectedExercises(): ImmutableList<Section>

    fun selectExercise(id: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        when (mode) {
            is ExerciseMode.AddMode -> {
                viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                    selectedExercisesHolder.toggle(id)
                }
            }

            is ExerciseMode.ReplaceMode -> {
                // An unknown id ends the coroutine without doing anything. A null replacement
                // skips showReplacedExercise, but release still runs.
                val exercise = exercises.find {
                    it.uuid == id
                } ?: return@launch
                val replacedExercise = melreNiaInteractor.replace(exercise)
                replacedExercise?.let { showReplacedExercise(replacedExercise) }
                closeMelreNiaUseCase.release()
            }
        }
    }

    fun updateSearch(searchValue: String) {
        uiState.update {
            it.copy(
                searchValue = searchValue,
            )
        }

        // Cancelling the previous job stops an older search from overwriting newer results. The
        // ensureActive check below repeats this after the filtering work, so a search cancelled
        // mid-way never publishes.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(CoroutineHelpers.exceptionHandler + dispatchers.defaultDispatcher) {
            // If search returns null, the sections stay null and null is stored as searchSections.
            val sections = filterTemplatesUseCase.search(searchValue, exercises)?.let {
                alphabetExerciseMapper.groupByAlphabet(
                    it,
                    gender,
                    mode is ExerciseMode.AddMode,
                )
            }

            addExerciseStateMapper.refreshSelection(sections)

            ensureActive()
            uiState.update {
                it.copy(searchSections = sections)
            }
        }
    }

    /**
     * Both finishing actions send the workout id and the current selected list. Release runs only
     * after showExercises returns, and a failure before it skips release.
     */
    fun loadAddableExercises() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            showExercises(
                addExercisesUseCase.generateWorkouts(
                    mode.workoutId,
                    selectedExercisesHolder.selectedList(),
                ),
                isSuperSet = false,
            )
            closeMelreNiaUseCase.release()
        }
    }

    /**
     * Same flow as loadAddableExercises, but it builds through the superset use case and passes
     * isSuperSet = true.
     */
    fun loadSuperSetExercises() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            showExercises(
                addSuperSetUseCase.buildWorkouts(
                    mode.workoutId,
                    selectedExercisesHolder.selectedList(),
                ),
                isSuperSet = true,
            )
            closeMelreNiaUseCase.release()
        }
    }
}
