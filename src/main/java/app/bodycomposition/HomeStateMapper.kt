package app.bodycomposition

import app.fitness.UserProfile
import app.home.ZingAiState

/**
 * The Home header and the AI coach's starting state, from the profile.
 */
class HomeStateMapper {
    /** "Hi, Ana" with a name, "Hi there" without one. */
    fun headerTitle(profile: UserProfile?): String {
        val name = profile?.name?.trim().orEmpty()
        return if (name.isEmpty()) "Hi there" else "Hi, $name"
    }

    /** The coach has nothing to say yet: not loading, dialog closed, no text. */
    fun zingAiState(): ZingAiState = ZingAiState(isLoading = false, headerTitle = "AI Coach")
}
