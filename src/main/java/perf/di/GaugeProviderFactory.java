package perf.di;

import di.internal.Preconditions;
import inject.Provider;
import providers.ViewModelProvider;

public final class GaugeProviderFactory implements ViewModelProvider<Provider> {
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
    return Preconditions.checkNotNullFromProvides(instance.getGaugeProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
