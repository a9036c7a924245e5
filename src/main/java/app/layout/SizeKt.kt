package app.layout

/**
 * Convenience function to determine if a [Size2] is equal to [Size2.UNSPECIFIED].
 */
public val Size2.isUnspecified: Boolean get() = this == Size2.UNSPECIFIED
