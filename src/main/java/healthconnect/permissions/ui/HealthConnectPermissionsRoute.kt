package healthconnect.permissions.ui

import app.navigation.Route

/**
 * The Health Connect permissions screen. The Home streak card's "Connect Health" opens it
 * (WhatsNewPresenter).
 */
object HealthConnectPermissionsRoute : Route(name = "Health Connect Permissions")
