package sync.ui

import app.navigation.Route

/**
 * The account sync screen, opened after signing in on a device without the account's data:
 * SyncWorkoutsRouteSingletons.routeLambda, registered for it by the graph. It replaces the entry it
 * is opened from, so back from it does not return to the sign-in screens.
 */
object SyncRoute : Route(name = "Sync", enabled = true)
