/*
 * Exposes the Navigator that the onboarding entry point hands out.
 */
package app.onboarding3

import app.navigation.Navigator

interface OnboardingComponent {

    val coordinator: Navigator
}
