package app.di;

import app.factory.AuthManagerProvider;
import factories.MainActivityEntries;
import factories.MainActivityFactoryAccess;
import fitness.test.FitnessTestManagerHolder;
import generated.ComponentMarker;
import app.player.PlayerHolderProvider;
import scopes.MainActivityScope;

/**
 * Has no members of its own. It only joins the injection, entry, scope and provider interfaces
 * this component implements.
 */
public abstract class MainActivityBase implements MainActivityInjection, FitnessTestManagerHolder, PlayerHolderProvider, AuthManagerProvider, MainActivityScope, MainActivityEntries.Entry, MainActivityFactoryAccess, ComponentMarker {
}
