/*
 * Draws a full-width fitness-test toolbar with a back button, a title and an optional volume
 * toggle. Both buttons use a Hilt-provided FitnessTestToolbarViewModel. Its uiState is collected
 * as a muted flag that picks the volume icon, and the buttons call its methods.
 */
package fitnesstest.toolbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import coach.zing.fitness.feature.fitnesstest.toolbar.FitnessTestToolbarViewModel
import ui.scaffold.ZingImageButton
import ui.scaffold.ZingToolbar

@Composable
fun ZingFitnessTestToolbar(
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    showVolume: Boolean = true,
    title: String,
) {
    // In inspection mode, such as previews, this returns before any view model lookup, so nothing
    // is drawn.
    if (LocalInspectionMode.current) return
    
    val viewModel: FitnessTestToolbarViewModel = hiltViewModel()
    val isMuted by viewModel.uiState.collectAsState()
    
    // Back uses onBackClick when one is given and falls back to viewModel.onExitRequested() only
    // when it is null.
    ZingToolbar(
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            ZingImageButton(
                modifier = Modifier,
                drawableId = DrawableIds.BACK,
                onClick = { onBackClick?.invoke() ?: viewModel.onExitRequested() }
            )
        },
        title = title,
        actions = {
            if (showVolume) {
                // Shown only when showVolume is true, and each tap calls togglePlayback.
                ZingImageButton(
                    modifier = Modifier,
                    drawableId = if (isMuted) DrawableIds.VOLUME_ON else DrawableIds.VOLUME_OFF,
                    onClick = viewModel::togglePlayback
                )
            }
        },
    )
}
