/*
 * Sends the user to the fitness test preview route when the camera permission check reports the
 * permission is missing; otherwise nothing happens.
 */
package permission.nav

import app.fitnesstest.routes.FitnessTestPreviewRoute
import app.healthconnect2.AppPermissionChecker
import app.navigation.Navigator

class PermissionNavigator(
    private val permissionManager: AppPermissionChecker,
    private val navigator: Navigator,
) {
    fun navigateIfNotGranted() {
        if (!permissionManager.hasCameraPermission()) {
            navigator.navigate(FitnessTestPreviewRoute)
        }
    }
}
