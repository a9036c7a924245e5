package C5

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import app.measurement.AppConfigurationProvider
import app.quadevio.QuadeVioRepository
import java.io.File

/**
 * Downloads the PDF of the latest body-scan report into the app's cache (reports/) and returns a
 * content Uri other apps can open it through, from the app's FileProvider.
 */
class DownloadPdfReportUseCase(
    private val application: Application,
    private val repository: QuadeVioRepository,
    private val configurationProvider: AppConfigurationProvider,
) {
    suspend fun download(): Uri {
        val dir = File(application.cacheDir, "reports").apply { mkdirs() }
        val file = File(dir, "body_scan_report.pdf")
        repository.getPdfReport().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return FileProvider.getUriForFile(application, configurationProvider.fileProviderAuthority(), file)
    }
}
