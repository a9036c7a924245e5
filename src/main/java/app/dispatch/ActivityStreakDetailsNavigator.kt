package app.dispatch

import app.navigation.Navigator
import app.streaks.share.ShareStreakRoute
import streakdetails.ActivityStreakDetailsCallbacks

/** The activity streak details screen's way out: back, or on to sharing the streak. */
class ActivityStreakDetailsNavigator(private val navigator: Navigator) : ActivityStreakDetailsCallbacks {
    override fun onBack() {
        navigator.back()
    }

    override fun onShare() {
        navigator.navigate(ShareStreakRoute.INSTANCE)
    }
}
