/*
 * Builds the injuries screen state from every HealthIssue constant, in declaration order. Each
 * constant becomes one item whose key is its label and whose display text comes from a fixed
 * switch, and every item gets a false flag. The list and the given progress go into an
 * InjuriesUiState whose second argument is also false.
 */
package app.onboarding4;

import java.util.ArrayList;

import app.fitness.HealthIssue;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class BodyAreasStateFactory {
    public final InjuriesUiState buildState(float progress) {
        Iterable healthIssues = BodyAreasEntries.entries;
        // The entries form a collection, so the list is presized to their count rather than the
        // default of 10.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(healthIssues, 10));
        for (Object item : healthIssues) {
            HealthIssue healthIssue = (HealthIssue) item;
            String key = healthIssue.getLabel();
            String label;
            switch (healthIssue) {
                case NONE:
                    label = "None";
                    break;

                case BACK:
                    label = "Back";
                    break;

                case KNEE:
                    label = "Knee";
                    break;

                case SHOULDERS:
                    label = "Shoulders";
                    break;

                // A HealthIssue constant without a case here aborts the whole build, so adding a
                // constant needs a new case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            items.add(new InjuryItemUiState(key, label, false));
        }
        return new InjuriesUiState(progress, false, items);
    }

    /**
     * Holds the HealthIssue entries list, built once from values() when the class is first used.
     */
    public abstract static class BodyAreasEntries {
        public static final EnumEntries entries =
                EnumEntriesKt.enumEntries(HealthIssue.values());
    }
}
