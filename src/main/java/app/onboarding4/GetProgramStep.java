/*
 * Singleton route created with the name "Get Program" whose content is the Function2 held in slot
 * 2 of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class GetProgramStep extends Route {
    public static final GetProgramStep INSTANCE = new GetProgramStep();

    private GetProgramStep() {
        super("Get Program");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot2();
    }
}
