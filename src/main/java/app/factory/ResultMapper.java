package app.factory;

import app.navigation.Navigator;

public abstract class ResultMapper implements Wi.a_2 {

    /**
     * The lookup result is cast unchecked. A store that is not a Navigator throws
     * ClassCastException.
     */
    public static Navigator map(LazyAuthComponent component) {
        return (Navigator) Vi.c_2.d(AuthStoreLookup.INSTANCE.getStore(component));
    }
}
