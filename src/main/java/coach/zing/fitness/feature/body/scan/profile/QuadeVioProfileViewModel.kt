/*
 * Backs a photo preview screen for a body scan that lets the user check and edit profile values.
 * It keeps one QuadeVioProfileState in a MutableStateFlow, and the UI reads it through the mapper
 * as mappedState. At startup it loads the front and side photos, then starts observing the
 * profile. Until the first profile arrives, option taps and measurement updates do nothing. An
 * option tap opens a dialog built from the profile, and updateMeasurement turns the chosen dialog
 * indices into a saved ProfileUpdate. The other actions send analytics events and navigate, with
 * the target depending on the image source.
 */
package coach.zing.fitness.feature.body.scan.profile

import app.account.ProfileCompletionChecker
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.quadevio.QuadeVioView
import app.quadevio4.QuadeVioProfileState
import app.quadevio4.QuadeVioProfileUiState
import app.quadevio4.QuadeVioUiMapper
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import app.coroutines.CoroutineHelpers
import app.rallavan.DalraTro
import app.rallavan.QuadeVioProfile
import app.rallavan.CameraScreen
import app.rallavan.UploadFrontPhotoScreen
import app.rallavan.UploadSidePhotoScreen
import app.analytics.events.ButtonTapEvent
import app.fitness.Gender
import app.fitness.ProfileUpdate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.measurement.Weight
import app.navigation.Navigator
import coach.zing.fitness.domain.bodyscan.GetPhotoUseCase
import settings.ui.SettingField
import kotlin.coroutines.EmptyCoroutineContext

class QuadeVioProfileViewModel(
    private val getPhotoUseCase: GetPhotoUseCase,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val observeProfileUpdatesUseCase: ProfileFlowCombiner,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val navigator: Navigator,
    private val mapper: QuadeVioUiMapper,
    savedStateHandle: SavedStateHandle,
) : QuadeVioBaseViewModel() {

    /**
     * requireNotNull throws if the "source" argument is missing, so this screen must be opened
     * with it; any Number type is accepted and reduced with toInt.
     */
    private val source = QuadeVioProfile.ImageSource.fromCode(requireNotNull(savedStateHandle.get<Number>("source")).toInt())
    private val uiState: MutableStateFlow<QuadeVioProfileState> = MutableStateFlow(
        QuadeVioProfileState(source = source)
    )
    /**
     * Only submitProfile uses this handler, so only its failures set hasError, which clearError
     * resets; the other launches use CoroutineHelpers.exceptionHandler instead.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> uiState.update { it.copy(hasError = true) } }
    override val step: AnalyticsScreen = AnalyticsScreen.BODY_COMPOSITION_PHOTO_PREVIEW

    /**
     * Every state change is run through the mapper as a whole, so the UI never sees a partial
     * update.
     */
    val mappedState: Flow<QuadeVioProfileUiState> = uiState.map { mapper.mapToUiState(it) }

    init {
        // The front photo is fetched first, then the side photo; if either call throws, the state
        // is not updated and profile observation is not started.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val front = getPhotoUseCase.getPhoto(QuadeVioView.FRONT)
            val side = getPhotoUseCase.getPhoto(QuadeVioView.SIDE)
            // profile is reset to null here and stays null until observeProfileUpdates emits its
            // first value.
            uiState.update { it.copy(frontPhoto = front, sidePhoto = side, profile = null) }
            observeProfileUpdates()
        }
    }

    /**
     * Taps that arrive before the profile has loaded are dropped without opening a dialog.
     */
    fun onOptionSelected(id: Int) {
        val profile = uiState.value.profile
        if (profile == null) return
        val dialog = mapper.createDialog(id, profile)
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            uiState.emit(uiState.value.copy(dialog = dialog))
        }
    }

    /**
     * leftIndex must be within dialog.leftItems, or the lookup throws inside the coroutine;
     * rightIndex may be out of range, which getOrNull turns into null and the height and weight
     * branches treat as 0.
     */
    fun updateMeasurement(leftIndex: Int, rightIndex: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val profile = uiState.value.profile
        val dialog = uiState.value.dialog
        if (profile == null) return@launch
        if (dialog == null) return@launch
        // The open dialog's id decides which field is edited; ids that map to anything other than
        // the four handled fields throw, and the dialog then stays open.
        val setting = SettingField.fromIndex(dialog.id)
        val leftValue = dialog.leftItems[leftIndex]
        val rightValue = dialog.rightItems.getOrNull(rightIndex)
        // Height and weight are saved in metric units, whatever the profile displays
        val update = when (setting) {
            SettingField.AGE -> {
                ProfileUpdate(age = leftValue.toInt())
            }

            SettingField.GENDER -> {
                // leftIndex is used directly as an index into Gender.entries, so the dialog's left
                // items must be listed in the enum's order.
                val gender = Gender.entries[leftIndex]
                ProfileUpdate(gender = gender)
            }

            SettingField.HEIGHT -> {
                // For example, a left value of "5" with no right value gives Length(5, 0,
                // profile.units), which is then converted to metric before saving.
                val height = Length(leftValue.toInt(), rightValue?.toInt() ?: 0, profile.units)
                ProfileUpdate(height = UnitConverter.convert(height, Measurement.UnitSystem.METRIC).value)
            }

            SettingField.WEIGHT -> {
                val weight = Weight(leftValue.toInt(), rightValue?.toInt() ?: 0, profile.units)
                ProfileUpdate(weight = UnitConverter.convert(weight, Measurement.UnitSystem.METRIC).value)
            }

            else -> throw UnsupportedOperationException()
        }
        // The dialog is closed only after the save returns, so a failed save leaves it on screen.
        saveProfileUpdatesUseCase.updateProfile(update)
        uiState.emit(uiState.value.copy(dialog = null))
    }

    fun clearError() {
        uiState.update { it.copy(hasError = false) }
    }

    fun reloadPhoto() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.RELOAD_PHOTO))
        uiState.update { it.copy(reloadPhotoOverlayVisible = false) }
        navigator.navigateTo(UploadFrontPhotoScreen.instance.name)
    }

    /**
     * For gallery images, this shows the reload overlay that reloadPhoto and reloadSidePhoto later
     * hide; for camera images, it reopens the camera; other sources do nothing.
     */
    fun redoScan() {
        when (source) {
            QuadeVioProfile.ImageSource.GALLERY -> {
                analytics.dispatch(ButtonTapEvent(step, ButtonAction.RELOAD_PHOTO))
                uiState.update { it.copy(reloadPhotoOverlayVisible = true) }
            }

            QuadeVioProfile.ImageSource.CAMERA -> {
                analytics.dispatch(ButtonTapEvent(step, ButtonAction.REDO_SCAN))
                navigator.navigateTo(CameraScreen.instance.name)
            }

            else -> Unit
        }
    }

    fun reloadSidePhoto() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.RELOAD_SIDE))
        uiState.update { it.copy(reloadPhotoOverlayVisible = false) }
        navigator.navigateTo(UploadSidePhotoScreen.instance.name)
    }

    fun submit() {
        submitProfile()
    }

    /**
     * Same as submit, but also records a START tap.
     */
    fun start() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.START))
        submitProfile()
    }

    fun resetSelection() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        uiState.emit(uiState.value.copy(dialog = null))
    }

    fun resetPhotoState() {
        uiState.update { it.copy(reloadPhotoOverlayVisible = false) }
    }

    fun onPrimaryAction() {
        closeScan()
    }

    /**
     * Behaves exactly like resetSelection: both close any open dialog.
     */
    fun clearSelection() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        uiState.emit(uiState.value.copy(dialog = null))
    }

    override fun onBackClicked() {
        navigator.navigateBack()
    }

    private fun observeProfileUpdates() {
        // onEach copies each emitted profile into the state; the empty collect below only keeps
        // the flow running for as long as viewModelScope lives.
        val profileFlow = observeProfileUpdatesUseCase.profileFlow()
            .onEach { profile -> uiState.update { it.copy(profile = profile) } }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { profileFlow.collect { } }
    }

    /**
     * Navigation to DalraTro happens only after isProfileComplete returns; if it throws,
     * exceptionHandler sets hasError and the screen stays put.
     */
    private fun submitProfile() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        updateProfileUseCase.isProfileComplete()
        navigator.navigate(DalraTro(source))
    }
}
