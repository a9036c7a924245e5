package auth.provider

import coach.zing.fitness.authorization.data.api.AuthApi
import tl.t_2

class AuthApiFactory() {

    /**
     * Each call goes to the given instance again; nothing is cached here.
     */
    fun createAuthApi(retrofit: t_2): AuthApi = retrofit.b(AuthApi::class.java)
}
