package coach.zing.fitness.test.data.api

import coach.zing.fitness.test.data.models.FitnessTestResultDto
import vl.a_2
import vl.o_2

interface FitnessTestApi {
    /**
     * The call suspends until it completes and returns nothing.
     */
    @o_2("v3/benchmark/fitness_test")
    suspend fun sendResult(@a_2 result: FitnessTestResultDto)
}
