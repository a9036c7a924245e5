/*
 * Holds shared composable lambdas for the exercise list: two empty ColumnScope slots, a title
 * label and a leading image. Because they are vals on an object, each lambda is created once and
 * every caller receives the same instance.
 */
package exercise.category.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ExerciseIcons
import app.exercise.resources.ExerciseStrings
import app.theme.ThemeAccessor

internal object ExerciseListBaseComposables {

    /**
     * This slot renders nothing, so passing it gives a column slot with no content.
     */
    val topBarSlot: @Composable (ColumnScope.() -> Unit) = {
    }

    val bottomBarSlot: @Composable (ColumnScope.() -> Unit) = {
    }

    /**
     * The label text is resolved from string resources during composition and drawn in the
     * secondary text color.
     */
    val titleText: @Composable (() -> Unit) = {
        Text(
            modifier = Modifier,
            text = stringResource(ExerciseStrings.title),
            style = ThemeAccessor.typography.label,
            color = ThemeAccessor.colors.secondaryText
        )
    }

    /**
     * A null content description marks the image as decorative, so accessibility services skip it.
     */
    val leadingIcon: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(ExerciseIcons.emptySearchIcon),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        )
    }
}
