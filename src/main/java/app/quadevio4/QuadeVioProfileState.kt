package app.quadevio4

import android.net.Uri
import app.fitness.UserProfile
import app.rallavan.QuadeVioProfile
import settings.ui.SettingsDialogState

/**
 * The measurements step of the body scan: where the photos came from, the two photos, the profile
 * (null until it loads), the picker open for one measurement, a failed submit, and whether the
 * reload-photo choice is shown.
 */
data class QuadeVioProfileState(
    val source: QuadeVioProfile.ImageSource,
    val frontPhoto: Uri? = null,
    val sidePhoto: Uri? = null,
    val profile: UserProfile? = null,
    val dialog: SettingsDialogState? = null,
    val hasError: Boolean = false,
    val reloadPhotoOverlayVisible: Boolean = false,
)
