/*
 * Route named Back whose route string is given, empty by default.
 */
package app.navigation

class BackRoute(
    override val route:String = ""
) : Route(
    name = "Back"
)
