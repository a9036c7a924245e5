/*
 * Singleton route created with the name "Personalize Experience" whose content is the Function2
 * held in slot 5 of OrganicOnboardingComposables; the private constructor keeps INSTANCE unique.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class PersonalizeExperienceStep extends Route {
    public static final PersonalizeExperienceStep INSTANCE = new PersonalizeExperienceStep();

    private PersonalizeExperienceStep() {
        super("Personalize Experience");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot5();
    }
}
