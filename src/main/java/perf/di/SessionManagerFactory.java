/*
 * Yields SessionManager.getInstance() by way of PerfProviderModule. The factory keeps only the
 * module and reads nothing until get() or the static provideSessionManager runs, which passes the
 * module's result through a null check before returning it.
 */
package perf.di;

import com.google.firebase.perf.session.SessionManager;
import di.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final PerfProviderModule module;

  public SessionManagerFactory(PerfProviderModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static SessionManagerFactory create(PerfProviderModule module) {
    return new SessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(PerfProviderModule instance) {
    return Preconditions.checkNotNullWithMessage(instance.getSessionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
