package nps

/**
 * Whether the survey's finish notification is on screen.
 */
data class NotificationState(val show: Boolean)
