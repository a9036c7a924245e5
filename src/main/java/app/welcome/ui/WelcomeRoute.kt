package app.welcome.ui

import app.navigation.Route

/**
 * The first-time user's welcome screen (get started / I have an account), shown by
 * WelcomeAuthSingletons.welcomeAuthContent. It replaces the entry it is opened from, so back from
 * it leaves the app instead of returning to the splash screen.
 */
object WelcomeRoute : Route(name = "Welcome", enabled = true)
