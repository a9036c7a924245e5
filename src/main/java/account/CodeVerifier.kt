package account

import app.data.repository.SessionDao
import app.gym.state.GymSetPreviewState

/**
 * Returns true when there is no active session and the stored count for the
 * exercise is a multiple of three.
 */
class CodeVerifier(private val repository: SessionDao) {
	suspend fun verifyCode(state: GymSetPreviewState.ExerciseState): Boolean {
		// An active session yields false before the stored count is read.
		if (repository.hasActiveSession()) {
			return false
		}

		return repository.findSessionById(state.exerciseId) % 3 == 0
	}
}
