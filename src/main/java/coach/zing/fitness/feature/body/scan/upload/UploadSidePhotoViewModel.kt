/*
 * Handles the side-photo step of the body scan upload. A picked image is saved as the side view,
 * and the user then always moves on to the profile screen with a gallery image source. Back pops
 * the navigator and close starts the QuadeVioCoordinator. Next only dispatches an analytics tap
 * through the inherited analytics, and state is seeded once from the mapper.
 */
package coach.zing.fitness.feature.body.scan.upload

import android.net.Uri
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.quadevio.QuadeVioView
import app.rallavan.QuadeVioProfile
import app.navigation.Navigator
import app.pellalin.QuadeVioCoordinator
import quadevio.upload.SidePhotoMapper
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import coach.zing.fitness.domain.bodyscan.SavePhotoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UploadSidePhotoViewModel(
    private val navigator: Navigator,
    private val savePhotoUseCase: SavePhotoUseCase,
    private val closeQuadeVioUseCase: QuadeVioCoordinator,
    mapper: SidePhotoMapper,
) : QuadeVioBaseViewModel() {
    override val step = AnalyticsScreen.BODY_COMPOSITION_UPLOAD_SIDE

    private val mutableState = MutableStateFlow(mapper.initialState())
    val state = mutableState.asStateFlow()

    override fun onBackClicked() {
        navigator.back()
    }

    fun onCloseClicked() {
        closeQuadeVioUseCase.start()
    }

    /**
     * A null uri returns early, with no save and no navigation.
     */
    fun onPhotoSelected(uri: Uri?) {
        if (uri == null) return
        savePhotoUseCase(QuadeVioView.SIDE, uri)
        navigator.navigate(QuadeVioProfile(QuadeVioProfile.ImageSource.GALLERY))
    }

    fun onNextClicked() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.NEXT))
    }
}
