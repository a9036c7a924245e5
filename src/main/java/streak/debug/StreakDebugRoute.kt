package streak.debug

import app.navigation.Route

/**
 * The developer screen that edits streak days. MainActivity opens it from the debug menu.
 */
object StreakDebugRoute : Route(name = "Streak Debug")
