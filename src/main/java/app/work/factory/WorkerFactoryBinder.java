/*
 * Builds a MapWorkerFactory from a map of worker class names to providers, and returns it after
 * passing it through checkNotNullProvided.
 */
package app.work.factory;

import java.util.Map;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class WorkerFactoryBinder implements Provider {
   public static MapWorkerFactory provideFactory(Map workerProviders) {
      MapWorkerFactory factory = WorkerFactoryModule.createFactory(workerProviders);
      return (MapWorkerFactory)Preconditions.checkNotNullProvided(factory);
   }
}
