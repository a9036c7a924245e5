package app.version

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat

/**
 * The running app's version, read from its package: the version name and the version code as
 * the build number.
 */
class AppVersionProvider(private val application: Application) {
    fun get(): AppVersion {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        return AppVersion(
            version = info.versionName ?: "",
            buildNumber = PackageInfoCompat.getLongVersionCode(info).toInt(),
        )
    }
}
