package app.work.factory;

import java.util.Map;

import di.internal.Preconditions;
import provide.InstanceProvider;

public abstract class WorkerFactoryBinder implements InstanceProvider {
   /**
    * The result goes through the provision null check before it is returned, rather than being
    * returned directly.
    */
   public static MapWorkerFactory provideFactory(Map workerProviders) {
      MapWorkerFactory factory = WorkerFactoryModule.createFactory(workerProviders);
      return (MapWorkerFactory)Preconditions.checkNotNullProvided(factory);
   }
}
