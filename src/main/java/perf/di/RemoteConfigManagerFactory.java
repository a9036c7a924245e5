/*
 * Supplies RemoteConfigManager for the perf graph through PerfProviderModule, which calls
 * RemoteConfigManager.getInstance() each time instead of keeping a field. get() and the static
 * provideRemoteConfigManager share that path, and the static form works from a bare module
 * instance.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import di.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final PerfProviderModule module;

  public RemoteConfigManagerFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager(module);
  }

  public static RemoteConfigManagerFactory create(PerfProviderModule module) {
    return new RemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getRemoteConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
