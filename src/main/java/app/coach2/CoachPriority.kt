package app.coach2

/**
 * How a coach note ranks against notes already playing: a note plays unless one of higher rank is
 * playing. Entries are declared in rank order, so comparing entries agrees with comparing ranks.
 */
enum class CoachPriority(val rank: Int) {
    /** The time-left call-outs: they give way to any other note playing, and never stop one. */
    SMALL(-1),
    DEFAULT(0),
}
