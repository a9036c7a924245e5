/*
 * Holds an error code, defaulting to BODY_NOT_FOUND, plus optional front and side photo Uris.
 */
package dalratro.error

import android.net.Uri
import app.rallavan.DalraTroError

data class DalraTroErrorState(
    val error: DalraTroError.ErrorCode = DalraTroError.ErrorCode.BODY_NOT_FOUND,
    val frontPhoto: Uri? = null,
    val sidePhoto: Uri? = null
)
