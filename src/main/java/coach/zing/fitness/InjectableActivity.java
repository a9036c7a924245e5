package coach.zing.fitness;

import app.di.MainActivityInjection;

import managers.ComponentManager;
import managers.Flow;

import components.AuthComponentSource;
import components.UnsafeCasts;

import factories.ViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects dependencies into the MainActivity subclass and exposes its generated component through
 * the ComponentManager.
 */
public abstract class InjectableActivity extends ComponentActivity implements AuthComponentSource {
    private final Object componentLock = new Object();
    /**
     * Must be volatile so the double-checked locking in getComponentManager never publishes a
     * partly built manager.
     */
    private volatile ComponentManager componentManager;
    private boolean injected = false;
    private Flow viewModelHelper;

    InjectableActivity() {
        registerContextListener();
    }

    /**
     * The listener fires inside ComponentActivity.onCreate before super.onCreate returns, so
     * fields are injected before injectIfNeeded and subclass code run.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only an AuthComponentSource application gets a helper; otherwise viewModelHelper stays null.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof AuthComponentSource) {
            this.viewModelHelper = getComponentManager().viewModelHelper();
            if (viewModelHelper.isEnabled()) {
                viewModelHelper.initialize(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when injectIfNeeded skipped setup for an application that is not an
        // AuthComponentSource.
        if (viewModelHelper != null) {
            viewModelHelper.release();
        }
    }

    /**
     * Creates the manager once, even when several threads call this at the same time.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // The flag prevents a second injection if the context listener fires again.
        if (!injected) {
            injected = true;
            MainActivityInjection injection = (MainActivityInjection) generatedComponent();
            // This assumes every concrete subclass is a MainActivity.
            MainActivity mainActivity = UnsafeCasts.unsafeCast(this);
            injection.injectMainActivity(mainActivity);
        }
    }
}
