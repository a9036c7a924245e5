/*
 * Bridges the remote analysis API, a local store of result records and a per-side photo URI store.
 * Server results pass through QuadeVioResultDtoMapper before they are written. Stored records pass
 * through QuadeVioResultDboMapper on the way out, either once or as a Flow of the latest record.
 * Image submission reads both streams fully and posts them together as one multipart request.
 */
package app.quadevio.data

import android.net.Uri
import app.quadevio.QuadeVioAnalysisResult
import app.quadevio.QuadeVioView
import app.points.QuadeVioDao
import telderia.SideUriStore
import app.quadevio.QuadeVioRepository
import coach.zing.fitness.data.body.scan.api.QuadeVioApi
import coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultPageDto
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream

internal class QuadeVioRepositoryImpl(
    private val quadeVioApi: QuadeVioApi,
    private val userPhotoStorage: SideUriStore,
    private val quadeVioMapper: QuadeVioResultDboMapper,
    private val quadeVioDataMapper: QuadeVioResultDtoMapper,
    private val quadeVioReportDao: QuadeVioDao,
) : QuadeVioRepository {

    override suspend fun clearAnalysisResults() {
        quadeVioReportDao.deleteAll()
    }

    /**
     * The first request sends a null offset. Each page is inserted before the next is requested,
     * so an exception partway through leaves the earlier pages stored. Existing rows are not
     * deleted here; clearAnalysisResults is the separate call for that.
     */
    override suspend fun syncAnalysisResults() {
        var page: QuadeVioAnalysisResultPageDto
        var offset: String? = null
        // Fetch and store every page until the server returns no next cursor
        do {
            page = quadeVioApi.getAnalysisResultList(offset)
            quadeVioReportDao.insertAll(page.results.map { dto ->
                quadeVioDataMapper.mapAnalysisResult(dto)
            })
            offset = page.next
        } while (offset != null)
    }

    override suspend fun fetchAndStoreAnalysisResult() {
        val response = quadeVioApi.getAnalysisResult()
        val result = quadeVioDataMapper.mapAnalysisResult(response.analysisResult)
        quadeVioReportDao.upsert(result)
    }

    /**
     * Returns null when the store has no latest record.
     */
    override suspend fun getAnalysisResult(): QuadeVioAnalysisResult? {
        return quadeVioReportDao.getLatest()
            ?.let { quadeVioMapper.toAnalysisResult(it) }
    }

    override suspend fun getPdfReport() = quadeVioApi.getPdfReport().byteStream()

    /**
     * A null from the store passes through as null rather than being filtered out, so collectors
     * also see the no-result state.
     */
    override fun observeAnalysisResults() = quadeVioReportDao.observeLatest().map { result ->
        result?.let { dbo -> quadeVioMapper.toAnalysisResult(dbo) }
    }

    override fun getSidePhotoUri(side: QuadeVioView): Uri? {
        return userPhotoStorage.uriFor(side)
    }

    override fun setSidePhotoUri(side: QuadeVioView, uri: Uri?) {
        userPhotoStorage.setUri(side, uri)
    }

    override suspend fun submitImages(frontStream: InputStream, sideStream: InputStream) {
        val frontImage = frontStream.readBytes().toRequestBody("image/*".toMediaType())
        val sideImage = sideStream.readBytes().toRequestBody("image/*".toMediaType())
        val frontImagePart = MultipartBody.Part.createFormData(
            "front_view",
            "1.jpg",
            frontImage
        )
        val sideImagePart = MultipartBody.Part.createFormData(
            "side_view",
            "2.jpg",
            sideImage
        )
        quadeVioApi.analyzeImages(frontImagePart, sideImagePart)
    }
}
