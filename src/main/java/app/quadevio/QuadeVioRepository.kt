package app.quadevio

import android.net.Uri
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * Body-scan results: uploaded from two photos, analysed by the backend and kept locally.
 * QuadeVioRepositoryImpl is its implementation.
 */
interface QuadeVioRepository {

    suspend fun clearAnalysisResults()

    /** Fetches every stored result page by page and keeps them locally. */
    suspend fun syncAnalysisResults()

    /** Fetches the latest result and keeps it locally. */
    suspend fun fetchAndStoreAnalysisResult()

    suspend fun getAnalysisResult(): QuadeVioAnalysisResult?

    suspend fun getPdfReport(): InputStream

    fun observeAnalysisResults(): Flow<QuadeVioAnalysisResult?>

    fun getSidePhotoUri(side: QuadeVioView): Uri?

    fun setSidePhotoUri(side: QuadeVioView, uri: Uri?)

    suspend fun submitImages(frontStream: InputStream, sideStream: InputStream)
}
