package dalratro.error

import androidx.annotation.StringRes
import coach.zing.fitness.R

/** Why the analysis refused the photos, with the title and explanation the error screen shows. */
enum class BodyErrorType(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) {
    BODY_NOT_FOUND(R.string.body_error_not_found_title, R.string.body_error_not_found_description),
    WRONG_CLOTHING(R.string.body_error_clothing_title, R.string.body_error_clothing_description),
    WRONG_POSE(R.string.body_error_pose_title, R.string.body_error_pose_description),
    IMAGE_TOO_LARGE(R.string.body_error_too_large_title, R.string.body_error_too_large_description),
}
