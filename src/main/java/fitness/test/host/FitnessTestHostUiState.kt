/*
 * Pairs an optional dialog state, null when absent, with a destination that defaults to
 * FITNESS_TEST.
 */
package fitness.test.host

import app.fitnesstest.routes.FitnessTestRoute

data class FitnessTestHostUiState(
    val dialog: FitnessTestUiState? = null,
    val destination: FitnessTestRoute.FitnessTestDestination = FitnessTestRoute.FitnessTestDestination.FITNESS_TEST
)
