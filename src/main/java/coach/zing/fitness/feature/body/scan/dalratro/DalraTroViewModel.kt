/*
 * Loading step. On creation it uploads the photos, fetches the result, and opens the report, one
 * after another in viewModelScope. A failure stops the sequence and reaches exceptionHandler.
 * Upload failures lead to the error screen with a matching code and the image source. Any other
 * failure is only logged, and the screen stays on loading.
 */
package coach.zing.fitness.feature.body.scan.dalratro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.model.AnalyticsScreen
import app.rallavan.QuadeVioProfile
import app.rallavan.DalraTroError
import app.rallavan.ReportScreen
import app.navigation.Navigator
import usecases.ReplacementAlternativesInteractor
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DalraTroViewModel(
    private val uploadPhotosUseCase: UploadPhotosUseCase,
    private val fetchQuadeVioResultUseCase: ReplacementAlternativesInteractor,
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle
) : QuadeVioBaseViewModel() {

    /**
     * Receives exceptions that escape the launched block. Only UploadPhotosException changes the
     * screen, and everything else is logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.error(exception)
        if (exception is UploadPhotosException) {
            showUploadError(exception)
        }
    }

    /**
     * Missing "source" makes requireNotNull throw IllegalArgumentException while the view model is
     * being built.
     */
    private val source = QuadeVioProfile.ImageSource.fromCode(
        requireNotNull(savedStateHandle.get<Int>("source"))
    )

    override val step = AnalyticsScreen.BODY_COMPOSITION_LOADING

    init {
        viewModelScope.launch(
            exceptionHandler + EmptyCoroutineContext
        ) {
            // The order is required: the result is fetched only after the upload returns, and the
            // report opens only after the fetch returns.
            uploadPhotosUseCase.uploadPhotos()
            fetchQuadeVioResultUseCase.fetch()
            navigator.navigate(ReportScreen())
        }
    }

    /**
     * Maps each upload failure to an error code. For example, WrongPose gives WRONG_POSE, and it
     * is passed with the stored image source.
     */
    private fun showUploadError(exception: UploadPhotosException) = navigator.navigate(
        DalraTroError(
            when (exception) {
                is UploadPhotosException.WrongClothing -> DalraTroError.ErrorCode.WRONG_CLOTHING
                is UploadPhotosException.BodyNotFound -> DalraTroError.ErrorCode.BODY_NOT_FOUND
                is UploadPhotosException.ImageTooLarge -> DalraTroError.ErrorCode.IMAGE_TOO_LARGE
                is UploadPhotosException.WrongPose -> DalraTroError.ErrorCode.WRONG_POSE
            },
            source
        )
    )

    /**
     * Goes straight back, without the exit question that closeScan would show.
     */
    fun onClose() = navigator.back()
}
