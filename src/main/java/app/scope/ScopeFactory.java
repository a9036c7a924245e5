/*
 * Builds a coroutine scope on the immediate main dispatcher, with a supervisor job so one failed
 * child coroutine does not cancel its siblings or the scope.
 */
package app.scope;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopeFactory {
   public static final CloseableCoroutineScope createScope() {
      CoroutineContext dispatcherContext;
      try {
         // This throws when no main dispatcher exists; the empty fallback then leaves launched
         // coroutines on the library's default dispatcher.
         dispatcherContext = Dispatchers.getMain().getImmediate();
      } catch (NotImplementedError | IllegalStateException ignored) {
         // No main dispatcher available: fall back to an empty context
         dispatcherContext = EmptyCoroutineContext.INSTANCE;
      }

      CoroutineContext scopeContext = dispatcherContext.plus(SupervisorKt.SupervisorJob(null));
      return new CloseableCoroutineScope(scopeContext);
   }
}
