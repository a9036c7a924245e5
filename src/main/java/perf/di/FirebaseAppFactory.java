/*
 * Hands out the FirebaseApp that PerfProviderModule received at construction. get() delegates to
 * the static provideFirebaseApp, so a caller holding only a module can skip creating a factory,
 * and either way the value passes a null check.
 */
package perf.di;

import di.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseAppFactory implements Factory<com.google.firebase.FirebaseApp> {
  private final PerfProviderModule module;

  public FirebaseAppFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.FirebaseApp get() {
    return provideFirebaseApp(module);
  }

  public static FirebaseAppFactory create(PerfProviderModule module) {
    return new FirebaseAppFactory(module);
  }

  public static com.google.firebase.FirebaseApp provideFirebaseApp(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getFirebaseApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
