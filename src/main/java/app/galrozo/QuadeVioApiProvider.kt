package app.galrozo

import coach.zing.fitness.data.body.scan.api.QuadeVioApi
import tl.t_2

class QuadeVioApiProvider {
    /**
     * Nothing here caches the result, so each call repeats the creation.
     */
    fun createQuadeVioApi(retrofit: t_2): QuadeVioApi = retrofit.b(QuadeVioApi::class.java)
}
