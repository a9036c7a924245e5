package app.di;

import fitness.test.FitnessTestComponent;
import fitnesstest.FitnessTestEntry;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it only gathers the fitness test entry and component interfaces.
 */
public abstract class WorkoutBase implements FitnessTestEntry, FitnessTestComponent, GeneratedComponent {
}
