package logging

import timber.log.Timber

/**
 * The app's log, written through Timber: `Logger.x(...)` logs untagged, `Logger.tag(name).x(...)`
 * logs under that tag. Messages go only to the trees planted in Timber.
 */
open class Logger internal constructor(private val tagName: String?) {

    /** Timber, with this logger's tag set for the one call that follows. */
    private val tree: Timber.Tree
        get() = if (tagName == null) Timber.Forest else Timber.tag(tagName)

    fun tag(tag: String): Logger = Logger(tag)

    fun tagged(tag: String): Logger = Logger(tag)

    fun withTag(tag: String): Logger = Logger(tag)

    /** Debug level; [args] fill the format specifiers of [message] when given. */
    fun log(message: String, vararg args: Any?) = tree.d(message, *args)

    fun log(throwable: Throwable) = tree.e(throwable)

    fun debug(message: String) = tree.d(message)

    fun d(message: String) = tree.d(message)

    fun d(throwable: Throwable, message: String) = tree.d(throwable, message)

    fun info(message: String) = tree.i(message)

    fun warning(message: String) = tree.w(message)

    fun error(message: String) = tree.e(message)

    fun error(throwable: Throwable) = tree.e(throwable)

    fun error(message: String, throwable: Throwable) = tree.e(throwable, message)

    fun error(throwable: Throwable, message: String?) = tree.e(throwable, message)

    fun e(throwable: Throwable) = tree.e(throwable)

    /** The untagged logger. */
    companion object : Logger(null) {
        val instance: Logger get() = this

        val forest: Logger get() = this
    }
}
