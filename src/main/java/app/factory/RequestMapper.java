/*
 * Static provider method that builds a Navigator from the store factory and scope, rejecting a
 * null result through Dagger's check.
 */
package app.factory;

import app.coroutines.ScopeProvider;
import app.navigation.Navigator;

public abstract class RequestMapper implements javax.inject.Provider {

    public static Navigator map(StoreFactory storeFactory, ScopeProvider scopeProvider) {
        return (Navigator) dagger.internal.Preconditions.checkNotNullFromProvides(storeFactory.createStore(scopeProvider));
    }
}
