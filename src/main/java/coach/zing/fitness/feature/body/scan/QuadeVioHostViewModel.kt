/*
 * Keeps the scan host's start screen and entry source, read from saved state and defaulting to
 * BODY_SCAN and HOME, as read-only flows. On creation it saves null for both the front and side
 * photo. Closing is passed to the listener's onDismiss.
 */
package coach.zing.fitness.feature.body.scan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.quadevio.QuadeVioView
import app.rallavan.QuadeVio
import app.rallavan.ScreenListener
import app.navigation.Navigator
import coach.zing.fitness.domain.bodyscan.SavePhotoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuadeVioHostViewModel(
    val navigator: Navigator,
    private val quadeVioCallbacks: ScreenListener,
    savePhotoUseCase: SavePhotoUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val startScreen = MutableStateFlow(
        savedStateHandle.get<QuadeVio.StartScreen>("start_screen")
            ?: QuadeVio.StartScreen.BODY_SCAN
    )
    private val source = MutableStateFlow(
        savedStateHandle.get<QuadeVio.EntrySource>("source")
            ?: QuadeVio.EntrySource.HOME
    )
    val startScreenState = startScreen.asStateFlow()
    val sourceState = source.asStateFlow()

    /**
     * Runs once for each host instance, before any step in the flow can read either photo.
     */
    init {
        with(savePhotoUseCase) {
            save(QuadeVioView.FRONT, null)
            save(QuadeVioView.SIDE, null)
        }
    }

    fun onClose() = quadeVioCallbacks.onDismiss()
}
