/*
 * Abstract component type that joins both fitness test component contracts under
 * GeneratedComponent.
 */
package app.di;

import fitness.test.FitnessTestComponent;
import fitness.test.FitnessTestDaggerComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WorkoutBase implements FitnessTestDaggerComponent, FitnessTestComponent, GeneratedComponent {
}
