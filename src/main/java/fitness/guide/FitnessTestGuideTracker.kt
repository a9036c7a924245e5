/*
 * Sends analytics events for the fitness test guide screen. It reports which guide step banner was
 * viewed, the device volume when the volume step is shown, and whether camera access was granted.
 * The numeric step id is mapped to a banner type before anything is dispatched. The screen name
 * and dispatcher used by every event come from ScreenAnalytics.
 */
package fitness.guide

import app.analytics.model.Destination
import app.analytics.model.PermissionName
import app.analytics.model.BannerType
import app.analytics.events.VolumeTrackedEvent
import app.audio.AudioVolumeProvider
import analytics.core.EventDispatcher
import analytics.base.ScreenAnalytics
import analytics.events.ElementViewEvent
import app.sync.events.PermissionRequestEvent
import app.analytics.model.AnalyticsScreen.FITNESS_TEST_GUIDE
import onboarding.guide.PermissionGuideType

class FitnessTestGuideTracker(
    analytics: EventDispatcher,
    private val getUserVolumeUseCase: AudioVolumeProvider,
) : ScreenAnalytics(FITNESS_TEST_GUIDE, analytics) {

    fun onGuideStepSelected(stepId: Int) {
        // The when has no else branch, so adding a PermissionGuideType value requires adding a
        // banner mapping here.
        val bannerType =
            when (PermissionGuideType.fromValue(stepId)) {
                PermissionGuideType.PHONE_ADJUSTMENT_GUIDE -> BannerType.PHONE_ANGLE_ADJUSTMENT_GUIDE
                PermissionGuideType.VOLUME_GUIDE -> BannerType.VOLUME_GUIDE
                PermissionGuideType.PRIVACY_GUIDE -> BannerType.PRIVACY_GUIDE
                PermissionGuideType.CAMERA_PERMISSION_GUIDE -> BannerType.CAMERA_PERMISSION_GUIDE
            }
        // The view event is dispatched first, so for the volume step it always precedes the volume
        // event.
        analytics.dispatch(ElementViewEvent(screenName, bannerType))
        if (bannerType == BannerType.VOLUME_GUIDE) {
            // When no volume reading is available the method returns early, and only the view
            // event is sent.
            val record = getUserVolumeUseCase.currentVolume() ?: return
            analytics.dispatch(
                VolumeTrackedEvent(
                    volumeLevel = record.level,
                    normalisedVolumeLevel = record.fraction.toBigDecimal(),
                ),
            )
        }
    }

    fun onCameraAccessDenied() {
        trackCameraAccess(false)
    }

    fun onCameraAccessGranted() {
        trackCameraAccess(true)
    }

    /**
     * Both public camera callbacks route here, so only the granted flag differs between their
     * events.
     */
    private fun trackCameraAccess(granted: Boolean) {
        analytics.dispatch(
            PermissionRequestEvent(
                permissionType = PermissionName.CAMERA_ACCESS,
                granted = granted,
                source = Destination.FITNESS_TEST_GUIDE,
            ),
        )
    }
}
