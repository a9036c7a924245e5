package app.di;

import auth.AuthModule;
import app.factory.StoreProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it only gathers the auth, store and marker interfaces.
 */
public abstract class RateBase implements AuthModule, StoreProvider, GeneratedComponent {
}
