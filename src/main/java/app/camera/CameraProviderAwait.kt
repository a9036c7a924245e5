/*
 * Turns the camera provider's future into a suspending call, and adds a Context extension that
 * supplies the main-thread executor its listener runs on.
 */
package app.camera

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Suspends until the camera provider future completes on the main executor.
suspend fun awaitCameraProvider(context: Context) = suspendCoroutine { continuation ->
    ProcessCameraProvider.getInstance(context).also { future ->
        future.addListener(
            { continuation.resume(future.get()) },
            context.mainExecutor()
        )
    }
}

/**
 * ContextCompat gives a main-looper executor on every API level, whereas Context.getMainExecutor
 * needs API 28.
 */
fun Context.mainExecutor(): Executor = ContextCompat.getMainExecutor(this)
