package feedback2

/** The feedback screen's visible blocks, in the order they are shown. */
data class FeedbackItemsState(
    val items: List<FeedbackUiBlock>,
)
