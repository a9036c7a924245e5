package model

/** The fitness test in progress: the id of its stored result. */
data class FitnessTestDraft(val id: String)
