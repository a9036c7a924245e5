/*
 * Static provider method returning the Navigator store looked up for the given component,
 * rejecting null through Dagger's check.
 */
package app.factory;

import app.navigation.Navigator;

public abstract class ResultMapper implements javax.inject.Provider {

    public static Navigator map(LazyAuthComponent component) {
        return (Navigator) dagger.internal.Preconditions.checkNotNullFromProvides(AuthStoreLookup.INSTANCE.getStore(component));
    }
}
