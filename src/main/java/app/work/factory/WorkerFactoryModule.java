/*
 * Package-private helper that wraps the given map in a new MapWorkerFactory.
 */
package app.work.factory;

import java.util.Map;

abstract class WorkerFactoryModule {
   static MapWorkerFactory createFactory(Map workerProviders) {
      return new MapWorkerFactory(workerProviders);
   }
}
