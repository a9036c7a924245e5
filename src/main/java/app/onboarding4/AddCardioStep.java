/*
 * Singleton route created with the name "Add Cardio" whose content is the Function2 held in slot
 * 13 of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class AddCardioStep extends Route {
    public static final AddCardioStep INSTANCE = new AddCardioStep();

    private AddCardioStep() {
        super("Add Cardio");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot13();
    }
}
