/*
 * Singleton route created with the name "Onboarding New Year Habit" whose content is the Function2
 * held in slot 3 of OrganicOnboardingComposables; the private constructor keeps INSTANCE unique.
 */
package app.onboarding4;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class OnboardingNewYearHabitStep extends Route {
    public static final OnboardingNewYearHabitStep INSTANCE = new OnboardingNewYearHabitStep();

    private OnboardingNewYearHabitStep() {
        super("Onboarding New Year Habit");
    }

    public final Function2 getContent() {
        return OrganicOnboardingComposables.INSTANCE.getSlot3();
    }
}
