package paywall

/**
 * Where the paywall goes when it is closed, left with back, or done after a purchase.
 */
interface NavigatorView {
    fun close()

    fun back()

    fun onPurchaseCompleted()
}
