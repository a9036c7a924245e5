package app.di;

import android.app.Application;

import coach.zing.fitness.ZingApplication;

import generated.AuthComponentSource;
import generated.Casts;
import managers.InstanceFactory;
import managers.LazyInstance;
import modules.AppModule;

public abstract class BaseApplication extends Application implements AuthComponentSource {
   /**
    * The factory builds the app component, giving the AppModule this application instance.
    */
   private final LazyInstance componentProvider = new LazyInstance(new InstanceFactory() {
      @Override
      public Object get() {
         return DaggerAppComponent.builder().appModule(new AppModule(BaseApplication.this)).build();
      }
   });
   private boolean initialized = false;

   @Override
   public final Object getInjector() {
      return this.getComponentProvider().get();
   }

   public final LazyInstance getComponentProvider() {
      return this.componentProvider;
   }

   /**
    * The flag is set before injecting, so a reentrant or repeated call injects at most once. If
    * injection throws, it is not retried.
    */
   protected void injectOnce() {
      if (!this.initialized) {
         this.initialized = true;
         ((ApplicationInjection)this.getInjector()).injectApplication((ZingApplication)Casts.cast(this));
      }

   }

   public void onCreate() {
      // Injection runs before the platform's onCreate, so injected fields are set first.
      this.injectOnce();
      super.onCreate();
   }
}
