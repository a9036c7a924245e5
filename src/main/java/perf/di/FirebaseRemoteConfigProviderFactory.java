/*
 * Yields the remote-config Provider stored in PerfProviderModule, returning the Provider object
 * itself rather than calling it, so the consumer resolves whatever it supplies later.
 */
package perf.di;

import di.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FirebaseRemoteConfigProviderFactory implements Factory<Provider> {
  private final PerfProviderModule module;

  public FirebaseRemoteConfigProviderFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public Provider get() {
    // Takes the same path as the static method and caches nothing, so each get() reads the
    // module's getter again.
    return provideFirebaseRemoteConfigProvider(module);
  }

  public static FirebaseRemoteConfigProviderFactory create(PerfProviderModule module) {
    return new FirebaseRemoteConfigProviderFactory(module);
  }

  public static Provider provideFirebaseRemoteConfigProvider(
      PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getFirebaseRemoteConfigProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
