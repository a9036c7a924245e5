/*
 * Base application that owns the application-level dependency component and injects the
 * application's fields once, at the start of onCreate.
 */
package app.di;

import android.app.Application;

import coach.zing.fitness.ZingApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
   private final ApplicationComponentManager componentProvider = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         // The supplier builds the component, giving it an ApplicationContextModule that wraps
         // this application as its context.
         return DaggerAppComponent.builder().appModule(new ApplicationContextModule(BaseApplication.this)).build();
      }
   });
   /**
    * Guards injectOnce so the fields are filled at most once per instance.
    */
   private boolean initialized = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ApplicationComponentManager componentManager() {
      return this.componentProvider;
   }

   protected void injectOnce() {
      // The flag is set before injecting, so a second call, including one made while injection
      // runs, does nothing; the component must implement ApplicationInjection, and this object
      // must be a ZingApplication or the cast fails.
      if (!this.initialized) {
         this.initialized = true;
         ((ApplicationInjection)this.generatedComponent()).injectApplication((ZingApplication)UnsafeCasts.unsafeCast(this));
      }

   }

   public void onCreate() {
      // Injection runs before super.onCreate, so the injected fields are already set when the rest
      // of onCreate runs.
      this.injectOnce();
      super.onCreate();
   }
}
