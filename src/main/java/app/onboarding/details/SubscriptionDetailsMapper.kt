package app.onboarding.details

/**
 * Content of the "What's in the membership" step: the header and one card per part of the
 * membership, numbered by the screen in list order.
 */
class SubscriptionDetailsMapper {
    fun map(progress: Float): SubscriptionDetailsUiState = SubscriptionDetailsUiState(
        progress = progress,
        header = "What's In Your Membership",
        items = listOf(
            SubscriptionDetailsUiState.Item(
                title = "Personal workout plan",
                description = "A weekly plan built for your goal, body and schedule",
            ),
            SubscriptionDetailsUiState.Item(
                title = "Real-time coaching",
                description = "Counts your reps and checks your form as you train",
            ),
            SubscriptionDetailsUiState.Item(
                title = "Progress tracking",
                description = "Fitness tests and body scans that show how far you have come",
            ),
        ),
    )
}
