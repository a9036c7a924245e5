/*
 * Renders a scrollable photo-upload guide with a close icon, a header from the UI state, rows of
 * good and bad example photos and a privacy note, all passed as content to a button overlay whose
 * Next button opens the system photo picker. The picked Uri, or null when nothing is picked, goes
 * straight to onImageSelected. onNextClicked fires as soon as the picker is launched, before any
 * result arrives. PhotoSamples draws one titled strip of example images from drawable ids, each
 * with a badge in its bottom-end corner. The caller's modifier is applied to the inner column, not
 * to the overlay.
 */
package quadevio.upload

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.jalvebex.ScanDrawableIds
import app.resources.DrawableIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.core.compose.utils.clickable
import kotlinx.collections.immutable.ImmutableList
import ui.scaffold.ButtonOverlay as PrimaryButton
import ui.scaffold.setLightStatusBar

@Composable
fun UploadPhotoScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    state: UploadPhotoUiState,
    onNextClicked: () -> Unit,
    onImageSelected: (Uri?) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Registers the picker contract once per composition; PickVisualMedia yields a single Uri or
    // null, and the result is forwarded unchanged.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> onImageSelected(uri) }
    )

    val buttonText = "Next"
    // Opens the image picker and reports the click right away.
    val buttonClick = {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        onNextClicked()
    }

    setLightStatusBar(true)

    // The overlay takes the Next button's text, click and colours and receives the page as a
    // content lambda, using the same surface colour as the column background.
    PrimaryButton(
        text = buttonText,
        onClick = buttonClick,
        backgroundColor = ThemeAccessor.colors.surface,
        colors = ButtonColorDefaults.lightButtonColors,
        content = {
            Column(
                modifier = modifier
                    .background(ThemeAccessor.colors.surface)
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
            ) {
                // Clipping to a circle before clickable keeps the press indication inside the
                // icon's round shape; the local clickable helper runs with its defaults, so this
                // icon is enabled and shows indication.
                Image(
                    painterResource(DrawableIds.closeIcon),
                    null,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 20.dp, end = 24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onCloseClicked)
                )
                Spacer(Modifier.height(36.dp))
                Text(
                    text = state.header,
                    color = ThemeAccessor.colors.onBackground,
                    style = ThemeAccessor.typography.titleLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                )

                Spacer(Modifier.height(40.dp))

                // The good and bad groups share one layout and differ only in texts, icons and the
                // drawable list taken from the state.
                PhotoSamples(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Good photo examples",
                    subtitle = "Good lighting. Correct framing. Body visible.",
                    headerIcon = ScanDrawableIds.goodPhotoHeaderIcon,
                    photos = state.goodPhotoSamples,
                    sampleIcon = ScanDrawableIds.goodPhotoBadge
                )

                Spacer(Modifier.height(40.dp))

                PhotoSamples(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Bad photo examples",
                    subtitle = "Poor lighting. Multiple people. Baggy clothes. Incorrect framing",
                    headerIcon = ScanDrawableIds.badPhotoHeaderIcon,
                    photos = state.badPhotoSamples,
                    sampleIcon = ScanDrawableIds.badPhotoBadge
                )

                Spacer(Modifier.height(54.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                ) {
                    // The 2 dp top padding nudges the icon down toward the text's first line.
                    Image(
                        painterResource(ScanDrawableIds.privacyNoteIcon),
                        null,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                    Text(
                        text = "Your photo will be deleted from our servers as soon as the Body Scan is complete.",
                        color = ThemeAccessor.colors.onSurface,
                        style = ThemeAccessor.typography.bodyMedium,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The 150 dp tail spacer extends the scroll range past the privacy note.
                Spacer(Modifier.height(150.dp))
            }
        },
    )
}

/**
 * Lays out one example group: an icon-and-title row, a subtitle, then a horizontally scrolling
 * strip with one rounded image per drawable id in photos, each overlaid with the same sampleIcon
 * badge. An empty list leaves only the two edge spacers in the strip.
 */
@Composable
private fun PhotoSamples(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes headerIcon: Int,
    @DrawableRes sampleIcon: Int,
    photos: ImmutableList<Int>,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(headerIcon), null
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = title,
                color = ThemeAccessor.colors.onSurface,
                style = ThemeAccessor.typography.bodyLarge,
            )
        }

        Spacer(Modifier.height(8.dp))
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))
        // The row itself is unpadded, so images can scroll to the screen edge; spacedBy also adds
        // 4 dp between each edge spacer and its neighbouring image, giving a visible inset of 24 +
        // 4 = 28 dp at rest.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Spacer(Modifier.width(24.dp))
            photos.forEach { photo ->
                Box {
                    Image(
                        painterResource(photo),
                        null,
                        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
                    )
                    // Drawn after the photo inside the Box, so the badge sits on top of it, 8 dp
                    // in from the bottom-end corner.
                    Image(
                        painterResource(sampleIcon),
                        null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                    )
                }
            }
            Spacer(Modifier.width(24.dp))
        }
    }
}
