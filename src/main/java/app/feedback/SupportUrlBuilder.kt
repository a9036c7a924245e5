/*
 * Builds the web address of a new support request form, prefilled through query parameters with
 * the signed-in profile's id, the Android release and the app's version name. The profile is read
 * once from the repository's flow, so the call suspends until that flow emits its first value. A
 * missing profile sends an empty user id.
 */
package app.feedback

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.profile.ProfileRepository
import app.supportform.SupportFormField
import kotlinx.coroutines.flow.first

class SupportUrlBuilder(
    private val profileRepository: ProfileRepository,
    private val application: Application,
) {

    suspend fun buildSupportUrl(): String {
        val profile = profileRepository.observeProfile().first()
        var appVersionName: String?

        try {
            // The version name comes from this app's own package info; if that lookup fails, an
            // empty string is sent instead.
            val info: PackageInfo =
                application.packageManager.getPackageInfo(application.packageName, 0)
            appVersionName = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersionName = ""
        }
        return Uri.Builder()
            .scheme("https")
            .authority("support.example")
            .path("/hc/en-us/requests/new")
            .appendQueryParameter("tf_${SupportFormField.USER_ID.key()}", profile?.id ?: "")
            .appendQueryParameter(
                "tf_${SupportFormField.OS_DESCRIPTION.key()}",
                "Android ${Build.VERSION.RELEASE}"
            )
            .appendQueryParameter("tf_${SupportFormField.APP_VERSION.key()}", appVersionName)
            .build()
            .toString()
    }
}
