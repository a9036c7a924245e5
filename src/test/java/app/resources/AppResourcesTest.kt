package app.resources

import android.graphics.drawable.VectorDrawable
import app.launch2.AndroidResourceProvider
import app.onboarding.StringRes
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

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun idsTheCodeHoldsAsNumbersResolveToTheirResources() {
        val res = app.resources
        assertEquals(R.string.string_7f11035c, PinnedStringIds.stringRes7f11035c)
        assertEquals("string_7f11035c", res.getResourceEntryName(PinnedStringIds.stringRes7f11035c))
        assertEquals("font", res.getResourceTypeName(ViewIds.viewId1))
        assertEquals("id", res.getResourceTypeName(ViewTagIds.primaryResId))
        assertTrue(res.getDrawable(PinnedDrawableIds.drawableRes7f0801ff, null) is VectorDrawable)
        assertEquals("640 × 480", res.getString(TrackLabelStringIds.resolutionFormat, 640, 480))
        assertEquals("Mono, Stereo", res.getString(TrackLabelStringIds.joinFormat,
            res.getString(TrackLabelStringIds.trackTypeLabel), res.getString(TrackLabelStringIds.stereoLabel)))
    }

    @Test
    fun resourceProviderFormatsThroughTheAppsResources() {
        val provider = AndroidResourceProvider(app)
        assertEquals("Week 3", provider.getString(StringRes.week_title, 3))
        assertEquals("1 round", provider.getQuantityString(StringResIds.COUNT, 1, 1))
        assertEquals("4 rounds", provider.getQuantityString(StringResIds.COUNT, 4, 4))
        assertEquals(listOf("Build the base", "Add volume"),
            provider.getStringArray(ArrayResourceIds.plan_week_progress_gain_muscle).toList())
        assertEquals("Gym", EnvironmentLabelProvider(provider).environmentLabel(Environment.GYM))
        assertEquals(listOf("Lower back", "Calves"),
            MuscleNameFormatter(provider).localizeMuscles(listOf("lower_back", "calves")))
    }
}
