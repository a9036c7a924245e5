package app.measurement

/**
 * Turns a boolean into the text the backend keeps for extra profile parameters, "true" or
 * "false", so the extras are stored as strings like the other remote-config values.
 */
object BooleanConverter {
    fun convert(value: Boolean): String = value.toString()
}
