package app.body

import android.net.Uri
import app.quadevio.QuadeVioAnalysisResult
import app.fitness.UserProfile
import app.billingcore.ProductDetails

/**
 * State behind the body scan report screen
 */
data class QuadeVioReportState(
    val result: QuadeVioAnalysisResult? = null,
    val profile: UserProfile? = null,
    val hasPremium: Boolean = false,
    val showPaywall: Boolean = false,
    val product: ProductDetails? = null,
    val openPdf: Boolean = false,
    val pdfUri: Uri? = null,
    val isLoading: Boolean = false,
    val isSample: Boolean = false,
    val isRestoreError: Boolean = false,
    val isNoActiveSubscriptions: Boolean = false
)
