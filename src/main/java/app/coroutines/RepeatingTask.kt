/*
 * Runs a suspend action about once per second in a coroutine, counting the counter down to zero
 * before calling onFinished; pause and resume stop and restart the job from the stored counter.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RepeatingTask {

    private var job: Job? = null
    private var paused = false

    var counter = 0
    var action: suspend (counter: Int) -> Unit = {}
    var onFinished: suspend () -> Unit = {}

    fun cancel() {
        action = {}
        onFinished = {}
        if (job != null) {
            job!!.cancel()
            job = null
        }
    }

    fun pause() {
        if (job != null && job!!.isActive) {
            paused = true
            job!!.cancel()
            job = null
        }
    }

    fun resume(scope: CoroutineScope) {
        if (paused) {
            paused = false
            // Continues from the stored counter, already decremented for the last action call, so
            // no value repeats.
            start(scope, counter)
        }
    }

    fun start(scope: CoroutineScope, asOf: Int): Unit {
        counter = asOf
        if (job != null) job!!.cancel()
        job = scope.launch {
            // Runs the action once per second, counting down until the counter drops below zero
            while (isActive && counter >= 0) {
                // Post-decrement passes the current value: start(scope, 3) gives action 3, 2, 1,
                // 0, then the loop exits at -1.
                action(counter--)
                delay(1000L)
            }
            // onFinished runs before the job is cancelled, so it may suspend.
            onFinished()
            this.cancel()
        }
    }

}
