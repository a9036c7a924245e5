/*
 * Declares suspend Retrofit calls for body-composition analysis: a multipart upload of front and
 * side images, a single-result fetch, a cursor-paged result list and a streamed PDF report. None
 * of these calls takes a result identifier.
 */
package coach.zing.fitness.data.body.scan.api

import coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultPageDto
import coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultWrapperDto
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface QuadeVioApi {

    /**
     * The return type is Unit, so any response body is discarded.
     */
    @Multipart
    @POST("v3/body-composition/analyze-images")
    suspend fun analyzeImages(
        @Part frontImage: MultipartBody.Part,
        @Part sideImage: MultipartBody.Part
    )

    @GET("v3/body-composition/analysis-result-v2")
    suspend fun getAnalysisResult(): QuadeVioAnalysisResultWrapperDto

    /**
     * When the cursor is null, Retrofit leaves the query parameter out of the request.
     */
    @GET("v3/body-composition/analysis-result-list")
    suspend fun getAnalysisResultList(
        @Query("cursor") paginationToken: String?
    ): QuadeVioAnalysisResultPageDto

    /**
     * The body is not buffered in memory, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET("v3/body-composition/pdf-report-v2")
    suspend fun getPdfReport(): ResponseBody
}
