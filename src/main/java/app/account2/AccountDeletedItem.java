/*
 * Defines one navigation route, titled "Account Deleted", as a single shared instance whose
 * content is the two-argument function held by AccountDeletedRouteSingletons.INSTANCE.
 */
package app.account2;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class AccountDeletedItem extends Route {

    public static final AccountDeletedItem instance = new AccountDeletedItem();

    private AccountDeletedItem() {
        super("Account Deleted");
    }

    public final Function2 getContent() {
        return AccountDeletedRouteSingletons.INSTANCE.getComposableLambda();
    }
}
