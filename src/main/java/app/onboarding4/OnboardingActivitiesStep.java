/*
 * Singleton route created with the name "Onboarding Activities" whose content is the Function2
 * held in slot 14 of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class OnboardingActivitiesStep extends Route {
    public static final OnboardingActivitiesStep INSTANCE = new OnboardingActivitiesStep();

    private OnboardingActivitiesStep() {
        super("Onboarding Activities");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot14();
    }
}
