/*
 * Contract for an exercise entry: integer resource ids for a title and a description.
 */
package app.onboarding4;

public interface ExerciseItem {
    int getTitle();
    int getDescription();
}
