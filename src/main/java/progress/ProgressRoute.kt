package progress

import app.navigation.Route

/**
 * The New-Year habit challenge's accept screen. ChallengeCoordinator sends the user here on the
 * first Home visit while the challenge is open to them; the graph shows the habit screen for it.
 */
object ProgressRoute : Route(name = "Progress")
