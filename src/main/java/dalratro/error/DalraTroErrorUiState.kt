/*
 * Holds the text and optional front and side photos for a body error screen.
 */
package dalratro.error

import android.net.Uri

data class DalraTroErrorUiState(
    val title: String = "",
    val description: String = "",
    val frontPhoto: Uri? = null,
    val sidePhoto: Uri? = null,
)
