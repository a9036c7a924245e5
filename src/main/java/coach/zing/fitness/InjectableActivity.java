/*
 * Base activity that hooks Hilt dependency injection into MainActivity. The constructor registers
 * a context-available listener, so inject() runs when the activity gains its context, inside
 * super.onCreate and before injectIfNeeded. inject casts the generated component to
 * MainActivityInjection and injects this object as a MainActivity. One component manager is
 * created lazily under a lock. It is shared by generatedComponent, injection and the saved-state
 * holder set up in onCreate, and onDestroy clears that holder.
 */
package coach.zing.fitness;

import app.di.MainActivityInjection;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Lock used only by getComponentManager when it creates the manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject run its body at most once, even if the context listener fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelHelper;

    InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only a GeneratedComponentManager application gets a helper; otherwise viewModelHelper stays null.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = getComponentManager().getSavedStateHandleHolder();
            if (viewModelHelper.isInvalid()) {
                viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory, so injected view models
        // come from Hilt and all others fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected this
        // activity.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when injectIfNeeded skipped setup for an application that is not a
        // GeneratedComponentManager.
        if (viewModelHelper != null) {
            viewModelHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; getComponentManager calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            MainActivityInjection injection = (MainActivityInjection) generatedComponent();
            // Cast to MainActivity so the generated injector can set that class's injected
            // members.
            MainActivity mainActivity = UnsafeCasts.unsafeCast(this);
            injection.injectMainActivity(mainActivity);
        }
    }
}
