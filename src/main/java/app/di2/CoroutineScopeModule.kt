/*
 * Wraps the singleton `ScopeProvider` from `CoreModule` in one app-wide `TaskQueue`.
 */
package app.di2

import app.coroutines.ScopeProvider
import app.prefs.TaskQueue
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Coroutine scope module
 *
 */
@Module
class CoroutineScopeModule {

    @Provides
    @Singleton
    fun provideCoroutineScope(appCoroutineScope: ScopeProvider): TaskQueue = TaskQueue(appCoroutineScope)
}
