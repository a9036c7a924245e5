package app.measurement

/**
 * Texts from the app's resources by id; AndroidResourceProvider reads them through the
 * Application's resources.
 */
interface ResourceProvider {
    /** The string resource [id], formatted with [arguments] when there are any. */
    fun getString(id: Int, vararg arguments: Any?): String

    /** The plural form of [id] for [quantity], formatted with [arguments]. */
    fun getQuantityString(id: Int, quantity: Int, vararg arguments: Any?): String

    fun getStringArray(id: Int): Array<String>
}
