package app.navigation

import java.util.UUID

abstract class Route(
    private val id: String = UUID.randomUUID().toString(),
    val name:String = "",
    val enabled: Boolean = false,
    val arguments:Map<String,Any> = emptyMap()
) {
    // Empty route
    companion object {
        /**
         * Built with all defaults: random id, empty name, disabled, no arguments.
         */
        private val EMPTY = object : Route() {}
    }

}
