/*
 * Plants a Timber tree that records each log call into a list before every test and removes it
 * afterwards. Assertions therefore read only entries from that test's own calls. The tests cover
 * CoroutineHelpers' exception handler and resumeWithExceptionIfActive, Logger's tagged, untagged
 * and error paths, and ProgressCalculator's clamped step ratio.
 */
package app.coroutines

import app.onboarding.ProgressCalculator
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import timber.log.Timber

/**
 * The app's coroutine exception handler, its Timber-backed log and the onboarding progress rule.
 */
class InfraRulesTest {

    /**
     * One record per Timber call; as a data class it compares whole entries in a single
     * assertEquals.
     */
    private data class Entry(val priority: Int, val tag: String?, val message: String, val t: Throwable?)

    private val logged = mutableListOf<Entry>()
    /**
     * Timber passes in the message already formatted with its arguments; for an error call it also
     * carries the throwable.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += Entry(priority, tag, message, t)
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun exceptionHandlerLogsAnUncaughtExceptionAndDoesNotRethrowIt() = runBlocking {
        val failure = IllegalStateException("sync failed")
        // A SupervisorJob parent keeps the failure from cancelling a parent, so the handler
        // receives it as an uncaught exception and runBlocking itself does not fail.
        val job = CoroutineScope(SupervisorJob()).launch(CoroutineHelpers.exceptionHandler) { throw failure }
        job.join()

        // A coroutine that threw ends in the cancelled state even though the exception was
        // handled.
        assertTrue(job.isCancelled)
        val entry = logged.single()
        assertEquals(Log.ERROR, entry.priority)
        // assertSame requires the very instance thrown, not an equal copy.
        assertSame(failure, entry.t)
    }

    @Test
    fun resumeWithExceptionIfActiveFailsAnActiveContinuationOnlyOnce() = runBlocking {
        val failure = IllegalArgumentException("invalid credentials")
        // runCatching captures the exception resumed into the continuation, so the test can
        // inspect it instead of failing.
        val result = runCatching {
            suspendCancellableCoroutine<String> { continuation ->
                CoroutineHelpers.resumeWithExceptionIfActive(continuation, failure)
                // A second resume of a completed continuation is skipped instead of throwing.
                CoroutineHelpers.resumeWithExceptionIfActive(continuation, IllegalStateException())
            }
        }
        // Coroutines may hand back a copy of the exception with the caller's stack trace.
        val thrown = result.exceptionOrNull()
        // Type and message are compared instead of identity, because of the possible copy noted
        // above.
        assertTrue(thrown is IllegalArgumentException)
        assertEquals(failure.message, thrown?.message)
    }

    @Test
    fun loggerWritesUnderItsTagAndFormatsArguments() {
        // %1$s and %2$s are positional format arguments; the backslash stops Kotlin reading $s as
        // a string template.
        Logger.tag("Sync Health").log("Period: %1\$s, hasPermission: %2\$s", 3, true)
        Logger.log("untagged")
        Logger.tagged("Interceptor").error(IllegalStateException("down"), "Retry request")

        // log() with no level is expected to write at DEBUG priority.
        assertEquals(Entry(Log.DEBUG, "Sync Health", "Period: 3, hasPermission: true", null), logged[0])
        assertNull(logged[1].tag)
        assertEquals("untagged", logged[1].message)
        assertEquals(Log.ERROR, logged[2].priority)
        assertEquals("Interceptor", logged[2].tag)
        // startsWith because Timber appends the throwable's stack trace after the message.
        assertTrue(logged[2].message.startsWith("Retry request"))
    }

    @Test
    fun progressIsTheCurrentStepOverTheTotalKeptWithinZeroAndOne() {
        val calculator = ProgressCalculator()
        // With no total set, the result is 0 rather than a division by zero.
        assertEquals(0f, calculator.calculate(), 0f)

        calculator.setTotalSteps(12)
        calculator.setCurrentStep(3)
        // Step 3 of 12 gives 3 / 12 = 0.25.
        assertEquals(0.25f, calculator.calculate(), 1e-6f)

        calculator.setCurrentStep(15)
        // Step 15 of 12 would be 1.25, clamped to 1.
        assertEquals(1f, calculator.calculate(), 0f)

        // The host switches to the longer flow: the same step is a smaller share.
        calculator.setTotalSteps(29)
        calculator.setCurrentStep(3)
        // Step 3 of 29 is about 0.1034; the new total applies to later calculations.
        assertEquals(3f / 29, calculator.calculate(), 1e-6f)
    }
}
