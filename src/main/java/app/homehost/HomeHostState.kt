/*
 * Holds home host screen state: navigation items (by default every NavItem entry), the active
 * item, and two notification flags.
 */
package app.homehost

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class HomeHostState(
    val items: ImmutableList<NavItem> = NavItem.entries.toImmutableList(),
    val activeItem: ActiveItem,
    val showAskNotificationOverlay: Boolean = false,
    val askNotificationPermission: Boolean = false,
)
