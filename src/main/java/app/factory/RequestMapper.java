package app.factory;

import app.coroutines.ScopeProvider;
import app.navigation.Navigator;

public abstract class RequestMapper implements Wi.a_2 {

    /**
     * The created store is cast unchecked. A store that is not a Navigator throws
     * ClassCastException.
     */
    public static Navigator map(StoreFactory storeFactory, ScopeProvider scopeProvider) {
        return (Navigator) Vi.c_2.d(storeFactory.createStore(scopeProvider));
    }
}
