package app.streaks

import app.navigation.Route

/**
 * The activity streak details. The streak card on Home opens it (WhatsNewPresenter.openHistory).
 */
object StreaksRoute : Route(name = "Streaks")
