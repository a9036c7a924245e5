/*
 * Backs the screen shown when a body scan photo fails. It reads the error code and photo source
 * from saved navigation arguments, and loads the stored front and side photo URIs once in init. It
 * publishes them together with the error through a state flow that is mapped to UI state on each
 * emission. The error code picks the analytics screen used in tap events. The photo source decides
 * where redo leads.
 */
package coach.zing.fitness.feature.body.scan.error

import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.events.ButtonTapEvent
import dalratro.error.DalraTroErrorState
import dalratro.error.DalraTroErrorUiState
import dalratro.error.DalraTroErrorUiStateMapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.quadevio.QuadeVioView
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import app.coroutines.CoroutineHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.rallavan.DalraTroError.ErrorCode
import app.rallavan.QuadeVioProfile.ImageSource
import app.rallavan.CameraScreen
import app.rallavan.UploadFrontPhotoScreen
import coach.zing.fitness.domain.bodyscan.GetPhotoUseCase
import kotlin.coroutines.EmptyCoroutineContext

class DalraTroErrorViewModel(
    private val getPhotoUseCase: GetPhotoUseCase,
    private val mapper: DalraTroErrorUiStateMapper,
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle
) : QuadeVioBaseViewModel() {

    /**
     * Holds the raw state, which keeps its defaults until the init coroutine fills in the error
     * and photos.
     */
    private val state = MutableStateFlow(DalraTroErrorState())

    /**
     * This getter is evaluated on each access. For example, WRONG_POSE yields
     * BODY_COMPOSITION_FAILED_PHOTO_POSITION.
     */
    override val step: AnalyticsScreen
        get() = when (errorReason) {
            ErrorCode.BODY_NOT_FOUND -> AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_FIND_BODY
            ErrorCode.WRONG_CLOTHING -> AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_CLOTHES
            ErrorCode.WRONG_POSE -> AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_POSITION
            ErrorCode.IMAGE_TOO_LARGE -> AnalyticsScreen.BODY_COMPOSITION_FAILED_PHOTO_SIZE
        }

    /**
     * This is a cold wrapper: each collector subscribes to state itself. Because a StateFlow emits
     * its current value first, a new collector gets the latest mapped state at once.
     */
    val errorState: Flow<DalraTroErrorUiState> = ErrorStateFlow(
        source = state,
        mapper = mapper
    )

    /**
     * requireNotNull throws IllegalArgumentException if the "error" argument is absent. The init
     * block comes after this declaration, so errorReason is already assigned when the launched
     * block reads it.
     */
    private val errorReason: ErrorCode = requireNotNull(savedStateHandle.get<Int>("error")).let {
        ErrorCode.fromCode(it)
    }

    /**
     * This works the same way as errorReason: a missing "source" argument throws during
     * construction.
     */
    private val source: ImageSource = requireNotNull(savedStateHandle.get<Int>("source")).let {
        ImageSource.fromCode(it)
    }

    init {
        // If either lookup fails, no update runs, so state keeps its defaults without a photo or
        // error.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The front and side lookups run one after the other, and a single update applies
            // both, so the UI never sees only one photo set.
            val frontUri = getPhotoUseCase.getPhotoUri(QuadeVioView.FRONT)
            val sideUri = getPhotoUseCase.getPhotoUri(QuadeVioView.SIDE)
            state.update {
                it.copy(error = errorReason, frontPhoto = frontUri, sidePhoto = sideUri)
            }
        }
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun onCloseClicked() {
        closeScan()
    }

    /**
     * The tap is logged before navigating, using the screen that errorReason selects.
     */
    fun onRedoClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = step,
                button = ButtonAction.REDO_SCAN
            )
        )
        // CAMERA reopens the camera screen and GALLERY goes to the front photo upload. Any other
        // source leaves the user on this screen.
        when (source) {
            ImageSource.CAMERA -> navigator.navigate(CameraScreen.instance)
            ImageSource.GALLERY -> navigator.navigate(UploadFrontPhotoScreen.instance)
            else -> Unit
        }
    }

    /**
     * Maps every DalraTroErrorState to UI state through the mapper, with no filtering or buffering
     * of its own.
     */
    class ErrorStateFlow(
        private val source: Flow<DalraTroErrorState>,
        private val mapper: DalraTroErrorUiStateMapper
    ) : Flow<DalraTroErrorUiState> {
        override suspend fun collect(collector: FlowCollector<DalraTroErrorUiState>) {
            source.collect(
                ErrorStateCollector(
                    collector = collector,
                    mapper = mapper
                )
            )
        }

        class ErrorStateCollector(
            private val collector: FlowCollector<DalraTroErrorUiState>,
            private val mapper: DalraTroErrorUiStateMapper
        ) : FlowCollector<DalraTroErrorState> {
            /**
             * Each value is mapped as it arrives, and this emit suspends until the downstream
             * collector has handled it.
             */
            override suspend fun emit(value: DalraTroErrorState) {
                collector.emit(mapper.toUiState(value))
            }
        }
    }
}
