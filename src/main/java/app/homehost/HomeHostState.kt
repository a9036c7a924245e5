package app.homehost

/**
 * Items default to every NavItem entry; activeItem has no default.
 */
data class HomeHostState(
    val items: Ak.b_2<NavItem> = Ak.a_2.d(
        NavItem.entries
    ),
    val activeItem: ActiveItem,
    val showAskNotificationOverlay: Boolean = false,
    val askNotificationPermission: Boolean = false,
)
