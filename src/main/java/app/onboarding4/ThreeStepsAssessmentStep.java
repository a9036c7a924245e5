/*
 * Singleton route created with the name "Three Steps Assessment" whose content is the Function2
 * held in slot 6 of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class ThreeStepsAssessmentStep extends Route {
    public static final ThreeStepsAssessmentStep INSTANCE = new ThreeStepsAssessmentStep();

    private ThreeStepsAssessmentStep() {
        super("Three Steps Assessment");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot6();
    }
}
