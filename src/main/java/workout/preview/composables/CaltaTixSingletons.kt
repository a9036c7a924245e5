/*
 * Holds fixed composable slot lambdas for a lazy workout preview list: section headers, spacers,
 * an optional image and a bottom padding item. Each is a stored value, so one lambda instance is
 * reused wherever the list passes it.
 */
package workout.preview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import components.VerticalSpacer
import coach.zing.fitness.R as PeakResources

/**
 * Slot composables for the workout preview exercise list.
 */
object CaltaTixSingletons {
    val exercisesHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        WorkoutSectionHeader(
            modifier = Modifier.padding(horizontal = Dimensions.size24Dp),
            title = stringResource(PeakResources.string.workout_section_exercises)
        )
    }

    val exercisesSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(modifier = Modifier.height(Dimensions.size16Dp))
    }

    /**
     * Adds a 40dp gap above the header, which the plain header lambda does not have.
     */
    val exercisesTitleLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(modifier = Modifier.height(Dimensions.size40Dp))
        WorkoutSectionHeader(
            modifier = Modifier.padding(horizontal = Dimensions.size24Dp),
            title = stringResource(PeakResources.string.workout_preview_exercises)
        )
    }

    val exercisesImageLambda: @Composable (image: Any?) -> Unit = { image ->
        if (image != null) {
            // A non-null image must be a Painter, or the cast throws a ClassCastException.
            Image(
                painter = image as Painter,
                contentDescription = null,
                modifier = Modifier
            )
        } else {
            // With no image, a 224dp spacer still reserves vertical room in the layout.
            Spacer(modifier = Modifier.height(224.dp))
        }
    }

    /**
     * Emits only the bottom bar padding and no other content.
     */
    val exercisesEmptyLambda: @Composable LazyItemScope.() -> Unit = {
        BottomBarContentPadding()
    }
}
