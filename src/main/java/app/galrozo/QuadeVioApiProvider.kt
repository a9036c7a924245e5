/*
 * Builds the QuadeVioApi implementation from a supplied, already configured Retrofit instance.
 */
package app.galrozo

import coach.zing.fitness.data.body.scan.api.QuadeVioApi
import retrofit2.Retrofit

class QuadeVioApiProvider {
    internal fun createQuadeVioApi(retrofit: Retrofit): QuadeVioApi = retrofit.create(QuadeVioApi::class.java)
}
