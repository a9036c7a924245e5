/*
 * Creates one worker from a context and its parameters; MapWorkerFactory calls it for each request
 * it can match.
 */
package app.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerProvider {

   ListenableWorker create(Context context, WorkerParameters params);
}
