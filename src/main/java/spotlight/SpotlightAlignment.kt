package spotlight

/**
 * Where the spotlight card sits relative to the highlighted element: TOP_* above it, BOTTOM_*
 * below it, and START/CENTER/END the side it keeps to.
 */
enum class SpotlightAlignment {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END;

    /** The card sits above the element, so its tail points down. */
    val isTop: Boolean
        get() = this == TOP_START || this == TOP_CENTER || this == TOP_END

    /** Same as [isTop]: the card is placed above the element's rect. */
    val isAbove: Boolean
        get() = isTop

    val isStart: Boolean
        get() = this == TOP_START || this == BOTTOM_START

    val isEnd: Boolean
        get() = this == TOP_END || this == BOTTOM_END
}
