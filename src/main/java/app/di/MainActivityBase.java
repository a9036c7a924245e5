/*
 * Abstract type listing what an activity-level component offers: MainActivity injection, holders
 * for the fitness test manager, the player and the auth manager, and the entry points used for
 * default view-model factories and activity creation.
 */
package app.di;

import app.factory.AuthManagerProvider;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import fitness.test.FitnessTestManagerHolder;
import dagger.hilt.internal.GeneratedComponent;
import app.player.PlayerHolderProvider;

public abstract class MainActivityBase implements MainActivityInjection, FitnessTestManagerHolder, PlayerHolderProvider, AuthManagerProvider, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
}
