/*
 * Singleton route created with the name "Gym Type" whose content is the Function2 held in slot 16
 * of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class GymTypeStep extends Route {
    public static final GymTypeStep INSTANCE = new GymTypeStep();

    private GymTypeStep() {
        super("Gym Type");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot16();
    }
}
