/*
 * Exposes the label of HealthIssue.NONE, read once when the class initializes.
 */
package app.onboarding4;

import app.fitness.HealthIssue;

public abstract class DefaultBodyArea {

    private static final String defaultBodyArea = HealthIssue.NONE.getLabel();

    public static final String getDefaultBodyArea() {
        return defaultBodyArea;
    }
}
