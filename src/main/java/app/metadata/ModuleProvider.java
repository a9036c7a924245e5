/*
 * Abstracts access to a module descriptor; NullModuleProvider is the one shared provider and
 * always answers null. It is built once in its static initializer behind a private constructor.
 */
package app.metadata;

import app.descriptor.ModuleDescriptor;

/**
 * Provides a module descriptor.
 */
public interface ModuleProvider {
  ModuleDescriptor getModule();

  /**
   * Provider that has no module.
   */
  final class NullModuleProvider implements ModuleProvider {
    public static final NullModuleProvider instance;

    @Override
    public ModuleDescriptor getModule() {
      return null;
    }

    private NullModuleProvider() {
    }

    static {
      NullModuleProvider provider = new NullModuleProvider();
      instance = provider;
    }
  }
}
