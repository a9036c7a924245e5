/*
 * Returns the fully qualified class name string from which AddMelreNiaViewModelKeys builds its
 * key.
 */
package feature.replace.exercise;

public abstract class AddMelreNiaViewModelNames {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.replace.exercise.alternatives.AddMelreNiaViewModel";
    }
}
