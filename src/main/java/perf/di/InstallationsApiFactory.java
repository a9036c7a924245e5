/*
 * Supplies the FirebaseInstallationsApi instance given to PerfProviderModule's constructor. The
 * constructor or create() binds a factory to one module, and get() then goes through
 * provideInstallationsApi, which null-checks the module's getter.
 */
package perf.di;

import di.internal.Preconditions;
import com.google.firebase.installations.FirebaseInstallationsApi;
import dagger.internal.Factory;

public final class InstallationsApiFactory implements Factory<FirebaseInstallationsApi> {
  private final PerfProviderModule module;

  public InstallationsApiFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstallationsApi get() {
    return provideInstallationsApi(module);
  }

  public static InstallationsApiFactory create(PerfProviderModule module) {
    return new InstallationsApiFactory(module);
  }

  /**
   * Static, so callers can resolve the value from a module without building a factory.
   */
  public static FirebaseInstallationsApi provideInstallationsApi(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getInstallationsApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
