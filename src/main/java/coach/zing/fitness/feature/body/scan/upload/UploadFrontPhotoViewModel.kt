/*
 * Handles the front-photo step of the body scan upload. A picked image is saved as the front view.
 * The user then goes straight to the profile screen if a side photo already exists, or to the
 * side-photo upload screen if not. Back pops the navigator, close defers to the inherited
 * closeScan, and next only reports an analytics tap. The exposed state is seeded once from the
 * mapper and is not changed here.
 */
package coach.zing.fitness.feature.body.scan.upload

import android.net.Uri
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.quadevio.QuadeVioView
import app.rallavan.QuadeVioProfile
import app.rallavan.UploadSidePhotoScreen
import app.navigation.Navigator
import quadevio.upload.FrontPhotoMapper
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import coach.zing.fitness.domain.bodyscan.GetPhotoUseCase
import coach.zing.fitness.domain.bodyscan.SavePhotoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UploadFrontPhotoViewModel(
    private val navigator: Navigator,
    private val savePhotoUseCase: SavePhotoUseCase,
    private val getPhotoUseCase: GetPhotoUseCase,
    mapper: FrontPhotoMapper,
) : QuadeVioBaseViewModel() {
    override val step = AnalyticsScreen.BODY_COMPOSITION_UPLOAD_FRONT

    private val mutableState = MutableStateFlow(mapper.initialState())
    val state = mutableState.asStateFlow()

    override fun onBackClicked() {
        navigator.back()
    }

    fun onCloseClicked() {
        closeScan()
    }

    /**
     * A null uri returns at once: nothing is saved and no navigation happens, so the user stays on
     * this screen.
     */
    fun onPhotoSelected(uri: Uri?) {
        if (uri == null) return
        savePhotoUseCase(QuadeVioView.FRONT, uri)
        // Skip the side photo step when a side photo is already stored
        if (getPhotoUseCase(QuadeVioView.SIDE) != null) {
            navigator.navigate(QuadeVioProfile(QuadeVioProfile.ImageSource.GALLERY))
        } else {
            navigator.navigate(UploadSidePhotoScreen.instance)
        }
    }

    fun onNextClicked() {
        analytics.dispatch(ButtonTapEvent(step, ButtonAction.NEXT))
    }
}
