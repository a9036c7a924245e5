/*
 * start stops the component manager first, then tells the screen listener to dismiss.
 */
package app.pellalin

import app.quadevio.component.QuadeVioComponentManager
import app.rallavan.ScreenListener

class QuadeVioCoordinator(
    private val componentManager: QuadeVioComponentManager,
    private val callbacks: ScreenListener
){
    fun start(){
        componentManager.stop()
        callbacks.onDismiss()
    }
}
