/*
 * Exposes the gauge Provider held by PerfProviderModule as a Factory of the raw Provider type. The
 * Provider is passed through without being called, and provideGaugeProvider checks for a null
 * stored in the module.
 */
package perf.di;

import di.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GaugeProviderFactory implements Factory<Provider> {
  private final PerfProviderModule module;

  public GaugeProviderFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public Provider get() {
    return provideGaugeProvider(module);
  }

  public static GaugeProviderFactory create(PerfProviderModule module) {
    return new GaugeProviderFactory(module);
  }

  public static Provider provideGaugeProvider(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getGaugeProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
