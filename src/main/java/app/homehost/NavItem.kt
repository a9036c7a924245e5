package app.homehost

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import analytics.screen.AnalyticsScreen
import coach.zing.fitness.R
import feature.home.HomeDestination

/**
 * The tabs of the home host's bottom bar, in bar order: an entry's ordinal is its index in the bar
 * and in [HomeHostState.items].
 */
enum class NavItem(
    val routeName: String,
    @StringRes val titleRes: Int,
    @DrawableRes private val iconRes: Int,
    @DrawableRes private val selectedIconRes: Int,
) {
    HOME(HomeDestination.instance.route, R.string.home, R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected),
    ANALYTICS(AnalyticsScreen.instance.route, R.string.analytics_title, R.drawable.ic_tab_analytics, R.drawable.ic_tab_analytics_selected);

    @DrawableRes
    fun iconRes(selected: Boolean): Int = if (selected) selectedIconRes else iconRes
}
