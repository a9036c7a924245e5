package perf.di;

import di.internal.Preconditions;
import installations.FirebaseInstallationsApi;
import providers.ViewModelProvider;

public final class InstallationsApiFactory implements ViewModelProvider<FirebaseInstallationsApi> {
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

  public static FirebaseInstallationsApi provideInstallationsApi(PerfProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getInstallationsApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
