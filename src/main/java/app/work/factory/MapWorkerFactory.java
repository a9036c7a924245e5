package app.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;
import androidx.work.WorkerFactory;

/**
 * Looks up a worker provider by the requested worker class name. Map keys are class names, and
 * values are Providers whose get() yields a WorkerProvider. Any other value type fails
 * with ClassCastException.
 */
public final class MapWorkerFactory extends WorkerFactory {
   private final Map workerProviders;

   MapWorkerFactory(Map workerProviders) {
      this.workerProviders = workerProviders;
   }

   @Override
   public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
      Provider provider = (Provider)this.workerProviders.get(workerClassName);
      // An unknown class name gives null, meaning this factory cannot build that worker.
      if (provider == null) {
         return null;
      } else {
         // Each call asks the provider again for a WorkerProvider.
         WorkerProvider workerProvider = (WorkerProvider)provider.get();
         return workerProvider.create(context, parameters);
      }
   }
}
