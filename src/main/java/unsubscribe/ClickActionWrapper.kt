/*
 * Wraps a no-argument callback as a Function0 that forwards each invoke.
 */
package unsubscribe

internal class ClickActionWrapper(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
