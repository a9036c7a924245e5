/*
 * Turns a DalraTroErrorState into display state by mapping its error code to a BodyErrorType and
 * resolving that type's title and description strings.
 */
package dalratro.error

import app.rallavan.DalraTroError
import app.measurement.ResourceProvider

class DalraTroErrorUiStateMapper(private val resourceProvider: ResourceProvider) {

    fun toUiState(state: DalraTroErrorState): DalraTroErrorUiState {
        // This `when` is an expression with no else branch, so each ErrorCode needs its own arm,
        // and an unmapped code stops compilation.
        val bodyErrorType = when (state.error) {
            DalraTroError.ErrorCode.BODY_NOT_FOUND -> BodyErrorType.BODY_NOT_FOUND
            DalraTroError.ErrorCode.WRONG_CLOTHING -> BodyErrorType.WRONG_CLOTHING
            DalraTroError.ErrorCode.WRONG_POSE -> BodyErrorType.WRONG_POSE
            DalraTroError.ErrorCode.IMAGE_TOO_LARGE -> BodyErrorType.IMAGE_TOO_LARGE
        }

        // The photo URIs are passed through unchanged, and only the text is looked up.
        return DalraTroErrorUiState(
            title = resourceProvider.getString(bodyErrorType.titleRes),
            description = resourceProvider.getString(bodyErrorType.descriptionRes),
            frontPhoto = state.frontPhoto,
            sidePhoto = state.sidePhoto,
        )
    }
}
