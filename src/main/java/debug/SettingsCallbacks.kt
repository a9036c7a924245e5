package debug

/**
 * Whether the developer menu is open. The double key press opens it, its close button dismisses
 * it, and the one listener set here hears each change.
 */
class SettingsCallbacks {
    private var listener: ((Boolean) -> Unit)? = null

    fun setDebugModeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun showDebugMenu() {
        listener?.invoke(true)
    }

    fun dismissDebugMenu() {
        listener?.invoke(false)
    }
}
