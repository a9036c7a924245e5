/*
 * Abstract component type offering the profile entry point and the profile injector.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import profile.ProfileEntry;
import profile.ProfileInjector;

public abstract class ProfileBase implements ProfileEntry, ProfileInjector, GeneratedComponent {
}
