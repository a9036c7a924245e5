package streakdetails

/**
 * Where the activity streak details screen leads: back, or on to sharing the streak.
 */
interface ActivityStreakDetailsCallbacks {
    fun onBack()

    fun onShare()
}
