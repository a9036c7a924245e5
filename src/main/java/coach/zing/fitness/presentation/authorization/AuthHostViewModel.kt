/*
 * Parses the host's start_screen and source arguments from saved state into read-only flows for
 * AuthHostScreen. It closes the auth flow through the auth callbacks when the screen reports an
 * empty back stack.
 */
package coach.zing.fitness.presentation.authorization

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.AuthCallbacks
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.Navigator

@HiltViewModel
class AuthHostViewModel @Inject constructor(
    val navigator: Navigator,
    private val authCallbacks: AuthCallbacks,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * requireNotNull throws if the argument key is absent, while an unrecognised value silently
     * becomes the enum's default instead.
     */
    private val _startScreenState = MutableStateFlow(
        requireNotNull(savedStateHandle.get<String>("start_screen")).let(
            AuthHostRoute.StartScreen::fromValue,
        ),
    )

    private val _sourceState = MutableStateFlow(
        requireNotNull(savedStateHandle.get<String>("source")).let(
            AuthHostRoute.Source::fromValue,
        ),
    )

    val startScreenState = _startScreenState.asStateFlow()
    val sourceState = _sourceState.asStateFlow()

    fun onStackEmpty() = authCallbacks.close()
}
