package app.navigation

import androidx.compose.runtime.Composable
import java.util.UUID

abstract class Route(
    private val id: String = UUID.randomUUID().toString(),
    val name:String = "",
    val enabled: Boolean = false,
    val arguments:Map<String,Any?> = emptyMap()
) {
    /** For the Java routes, which give only a name. */
    constructor(name: String) : this(name = name, enabled = false)

    /** The NavHost route string, which is the name. */
    open val route: String
        get() = name

    /** What the destination shows; routes that build their screen in createScreen leave it empty. */
    open val content: @Composable () -> Unit
        get() = {}

    // Empty route
    companion object {
        /**
         * Built with all defaults: random id, empty name, disabled, no arguments.
         */
        private val EMPTY = object : Route() {}
    }

}
