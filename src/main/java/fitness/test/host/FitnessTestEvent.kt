package fitness.test.host

/**
 * A request to leave the fitness test (SharedFlowEmitter.emitEnabled): [enabled] is the emitter's
 * flag at that moment, which the pose adjustment turns off once the user stands in frame and the
 * exercises begin; [shown] asks for the close dialog.
 */
data class FitnessTestEvent(val enabled: Boolean, val shown: Boolean) {
    /** The exercises have begun (the flag was turned off), so the dialog says the plan is adjusted. */
    fun isAdjusted(): Boolean = !enabled
}

/** The host's close dialog: a fixed title and a subtitle chosen by the event. */
data class FitnessTestUiState(val title: String, val subtitle: String)
