/*
 * Abstract component type that joins both onboarding component contracts under GeneratedComponent.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.onboarding3.OnboardingComponent;
import app.onboarding3.OnboardingComponentRoot;

public abstract class NutritionBase implements OnboardingComponent, OnboardingComponentRoot, GeneratedComponent {
}
