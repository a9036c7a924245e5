/*
 * Singleton route created with the name "Injuries" whose content is the Function2 held in slot 9
 * of OrganicOnboardingComposables.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class InjuriesStep extends Route {
    public static final InjuriesStep INSTANCE = new InjuriesStep();

    private InjuriesStep() {
        super("Injuries");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot9();
    }
}
