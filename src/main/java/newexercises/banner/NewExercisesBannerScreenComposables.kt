/*
 * Keeps two composable lambdas in an object whose init block assigns both, so neither lateinit is
 * read unset. The first, run in a BoxScope, fills the space with a column holding a cropped banner
 * image above a text block of badge, title and description. It measures the outer column and the
 * text block with onSizeChanged and gives the image the difference. The second renders
 * NewExercisesContent full size with three empty lambdas.
 */
package newexercises.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as AppTheme
import compose.utils.pxToDp
import coach.zing.fitness.R

internal object NewExercisesBannerScreenComposables {
    internal lateinit var `lambda-1`:  @Composable BoxScope.() -> Unit

    internal lateinit var `lambda-2`: @Composable () -> Unit

    init {
        // Both heights start at 0, so the first frame draws the image with zero height;
        // onSizeChanged then stores the measured sizes in state and triggers a recomposition.
        // Because onSizeChanged comes after the paddings, the outer height leaves out the 110 dp
        // bottom gap and the navigation bar. For example, 1800 px outer and 600 px text give a
        // 1200 px image, which pxToDp converts to dp.
        `lambda-1`= {
            var boxHeight by remember { mutableIntStateOf(0) }
            var columnHeight by remember { mutableIntStateOf(0) }

            // The image takes the height left over by the text column
            val imageHeight = (boxHeight - columnHeight).pxToDp()

            Column(
                modifier = Modifier
                    .padding(bottom = 110.dp)
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .onSizeChanged { boxHeight = it.height },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // BottomCenter with Crop scales the drawable to fill the slot and trims its top
                // when the slot is too short.
                Image(
                    painter = painterResource(R.drawable.new_exercises_banner),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight),
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.Crop
                )
                // Its spacers count toward the measured text height, so the image's share does not
                // include them.
                Column(
                    modifier = Modifier.onSizeChanged { columnHeight = it.height },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Putting the background before the padding makes the rounded pill reach 16 dp
                    // beyond the text on each side and 3 dp above and below it.
                    Text(
                        modifier = Modifier
                            .background(
                                color = AppTheme.colors.badgeBackground,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 3.dp),
                        text = stringResource(R.string.new_exercises_badge)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.new_exercises_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.new_exercises_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
        // The arguments are positional, so the three no-op lambdas fill whichever parameters
        // follow the modifier.
        `lambda-2`= @Composable {
            NewExercisesContent(
                Modifier.fillMaxSize(),
                {},
                {},
                {}
            )
        }
    }
}
