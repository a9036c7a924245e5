/*
 * Callback contract with two argument-less actions and two that take one String.
 */
package app.resources2;

public interface WorkoutPlanActions {

    void onFirstAction();

    void onSecondAction();

    void onNamedAction(String name);

    void onNamedActionWithValue(String value);
}
