/*
 * Supplies the process-wide ConfigResolver through PerfProviderModule, which fetches
 * ConfigResolver.getInstance() on each call rather than holding it. Both get() and the static
 * provideConfigResolver take the same path, ending in a null check on the module's result.
 */
package perf.di;

import di.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigResolverFactory implements Factory<com.google.firebase.perf.config.ConfigResolver> {
  private final PerfProviderModule module;

  public ConfigResolverFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.perf.config.ConfigResolver get() {
    return provideConfigResolver(module);
  }

  public static ConfigResolverFactory create(PerfProviderModule module) {
    return new ConfigResolverFactory(module);
  }

  public static com.google.firebase.perf.config.ConfigResolver provideConfigResolver(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getConfigResolver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
