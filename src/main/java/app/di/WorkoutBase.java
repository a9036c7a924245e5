package app.di;

import fitness.test.FitnessTestComponent;
import fitnesstest.FitnessTestEntry;
import generated.ComponentMarker;

/**
 * Has no members; it only gathers the fitness test entry and component interfaces.
 */
public abstract class WorkoutBase implements FitnessTestEntry, FitnessTestComponent, ComponentMarker {
}
