package app.splash

import app.navigation.Route

/**
 * The NavHost's start destination: the animated logo shown while SplashViewModel decides where the
 * app opens. Nothing navigates to it; the graph registers SplashRouteComposables.lambda for it.
 */
object SplashRoute : Route(name = "Splash")
