/*
 * Abstract component type offering the factory Module and StoreProvider contracts.
 */
package app.di;

import app.factory.Module;
import app.factory.StoreProvider;
import dagger.hilt.internal.GeneratedComponent;

public abstract class RateBase implements Module, StoreProvider, GeneratedComponent {
}
