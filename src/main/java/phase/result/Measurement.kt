package phase.result

/**
 * What a pose tracker measures over a test phase (PhaseResult and its kinds).
 */
interface Measurement
