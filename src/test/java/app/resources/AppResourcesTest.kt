/*
 * Checks resources under Robolectric in three ways. Resource ids held as constants in code must
 * resolve to entries of the expected name, type and kind. AndroidResourceProvider and the mappers
 * built on it must format strings, plurals and arrays as the app's text expects. Pairs of palette
 * colours must keep a minimum contrast ratio, which is the WCAG one, (L1 + 0.05) / (L2 + 0.05)
 * over relative luminance, with 3 as the bound for text on its background and 1.5 for a control's
 * two states.
 */
package app.resources

import android.graphics.drawable.VectorDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.launch2.AndroidResourceProvider
import app.onboarding.StringRes
import app.theme.ColorPalette
import app.res.DrawableIds as PinnedDrawableIds
import app.res.StringIds as PinnedStringIds
import app.res.ids.ResourceIds as ViewTagIds
import app.trackinfo.TrackLabelStringIds
import app.workout.Environment
import coach.zing.fitness.R
import mapper.EnvironmentLabelProvider
import mapper.MuscleNameFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ArrayResourceIds
import workout.ui2.StringResIds

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourcesTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun idsTheCodeHoldsAsNumbersResolveToTheirResources() {
        val res = app.resources
        // The pinned constant must equal the generated R field, so a change in the generated ids
        // fails here.
        assertEquals(R.string.string_7f11035c, PinnedStringIds.stringRes7f11035c)
        assertEquals("string_7f11035c", res.getResourceEntryName(PinnedStringIds.stringRes7f11035c))
        // Only the resource types are pinned for these two ids: font for viewId1 and id for
        // primaryResId.
        assertEquals("font", res.getResourceTypeName(ViewIds.viewId1))
        assertEquals("id", res.getResourceTypeName(ViewTagIds.primaryResId))
        // The drawable must load as a VectorDrawable specifically, not as any drawable.
        assertTrue(res.getDrawable(PinnedDrawableIds.drawableRes7f0801ff, null) is VectorDrawable)
        // Both format strings take their arguments in order: width then height, and the two labels
        // joined with a comma.
        assertEquals("640 × 480", res.getString(TrackLabelStringIds.resolutionFormat, 640, 480))
        assertEquals("Mono, Stereo", res.getString(TrackLabelStringIds.joinFormat,
            res.getString(TrackLabelStringIds.trackTypeLabel), res.getString(TrackLabelStringIds.stereoLabel)))
    }

    @Test
    fun resourceProviderFormatsThroughTheAppsResources() {
        val provider = AndroidResourceProvider(app)
        assertEquals("Week 3", provider.getString(StringRes.week_title, 3))
        // The plural form follows the quantity: 1 gives the singular round, and 4 gives the
        // plural.
        assertEquals("1 round", provider.getQuantityString(StringResIds.COUNT, 1, 1))
        assertEquals("4 rounds", provider.getQuantityString(StringResIds.COUNT, 4, 4))
        assertEquals(listOf("Build the base", "Add volume"),
            provider.getStringArray(ArrayResourceIds.plan_week_progress_gain_muscle).toList())
        // The mappers take the provider, so their labels come from the same resources:
        // Environment.GYM and the lower_back and calves keys become display names.
        assertEquals("Gym", EnvironmentLabelProvider(provider).environmentLabel(Environment.GYM))
        assertEquals(listOf("Lower back", "Calves"),
            MuscleNameFormatter(provider).localizeMuscles(listOf("lower_back", "calves")))
    }

    @Test
    fun paletteKeepsTheScreensTextReadableAndTheirStatesApart() {
        // c is a short alias for ColorPalette used by both lists; a failing check names its list,
        // its index within it and the ratio found.
        val c = ColorPalette
        fun contrast(a: Color, b: Color): Float {
            // light is the higher luminance, so the ratio is never below 1: white on black gives
            // (1 + 0.05) / (0 + 0.05) = 21, and two identical colours give 1.
            val (light, dark) = listOf(a.luminance(), b.luminance()).sortedDescending()
            return (light + 0.05f) / (dark + 0.05f)
        }
        // Text or a button's content, then the colour a screen draws it on.
        listOf(
            c.primaryText to c.buttonBackground, // Check Your Email's Open Mail App
            c.buttonContent to c.buttonBackground, // plan settings' and workout feedback's choices
            c.accent to c.buttonBackground, // manage subscription's Unsubscribe
            c.onSurface to c.primary, c.onPrimary to c.primary, c.surface to c.primary, c.foreground to c.primary,
            c.primary to c.surface, c.primary to c.background,
            c.highlight to c.background, // streak details' "Active"
            c.background to c.highlight, c.onHighlight to c.highlight, c.textPrimary to c.highlight,
            c.onAccent to c.accent, c.accent to c.background, c.accent to c.surface,
            c.textOnAccent to c.accentSelected, c.textOnAccent to c.accentIdle, // paywall
            c.textSecondary to c.textOnAccent, // paywall's chosen plan card
            c.textSecondary to c.background, c.secondaryText to c.surface, c.textTertiary to c.background,
            c.muted to c.surface, c.textPlaceholder to c.background, c.onSurfaceVariant to c.surfaceVariant,
            c.primaryText to c.notificationBackground, c.textPrimary to c.secondary, c.textHighlight to c.background,
            c.success to c.background, c.secondaryButtonContent to c.secondaryButtonBackground,
            c.badgeContent to c.badgeBackground, c.textInverse to c.textPrimary, c.onSurface to c.surface,
        ).forEachIndexed { i, (text, back) ->
            assertTrue("text pair $i: contrast ${contrast(text, back)}", contrast(text, back) >= 3f)
        }
        // A control's chosen or enabled colour, then its other state's.
        listOf(
            c.black to c.buttonBackground, // plan settings' chosen goal: ButtonColorDefaults' dark set
            c.black to c.primary, // workout feedback's chosen answer
            c.primary to c.surface, // onboarding's selectable buttons, custom workout's tiles
            c.accentSelected to c.accentIdle, c.onSurface to c.onSurfaceDisabled, c.primary to c.disabled,
            c.selectedText to c.unselectedText, c.radioSelected to c.radioUnselected,
        ).forEachIndexed { i, (on, off) ->
            assertTrue("state pair $i: contrast ${contrast(on, off)}", contrast(on, off) >= 1.5f)
        }
    }
}
