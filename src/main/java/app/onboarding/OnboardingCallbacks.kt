package app.onboarding

/**
 * What the onboarding screens ask of the app outside the onboarding host: they navigate on the
 * app's navigator, not on the onboarding one. ProfileSettingsNavigator is the implementation.
 */
interface OnboardingCallbacks {

    /** Opens url in the in-app web view (privacy policy, terms). */
    fun openWebPage(url: String)

    /** Leaves the onboarding host. */
    fun goBack()

    fun openHelp()

    /** Onboarding is done: the app goes home. */
    fun completeOnboarding()
}
