/*
 * Releases the MelreNia component held by the manager first, then notifies the close listener.
 */
package app.exercise.templates

import app.melrenia.di.MelreNiaComponentManager

class MelreNiaCleanup(
    private val melreNiaComponentManager: MelreNiaComponentManager,
    private val callbacks: app.common.CloseListener
) {
    fun release() {
        melreNiaComponentManager.clearComponent()
        callbacks.close()
    }
}
