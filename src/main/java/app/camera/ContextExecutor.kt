package app.camera

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** The executor that runs on this context's main thread, for camera callbacks. */
val Context.executor: Executor
    get() = ContextCompat.getMainExecutor(this)
