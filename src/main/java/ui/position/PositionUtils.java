/*
 * A composable helper that passes the navigation bar height plus 98 dp to dpToPx and returns the
 * result cast to int. The work sits inside a replaceable group, with optional tracing around it.
 */
package ui.position;

import compose.utils.ComposeUtilsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;

public abstract class PositionUtils {

    public static final int getMinOffsetFromRootBottom(Composer composer, int changed) {
        // The composer.startReplaceableGroup call on entry and composer.endReplaceableGroup before return must stay paired on every
        // path.
        composer.startReplaceableGroup(81310586);
        // traceEventStart and traceEventEnd run only while tracing is active, so the two checks
        // must stay matched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(81310586, changed, -1, "com.example.app.presentation.workout.management.utils.getMinOffsetFromRootBottom (PositionUtils.kt:8)");
        }
        // The int cast drops any fraction toward zero, so a result of 291.7 becomes 291.
        int dpToPx = (int) ComposeUtilsKt.dpToPx(DpKt.getDp(ComposeUtilsKt.getNavigationBarHeight(composer, 0) + DpKt.getDp(98)), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return dpToPx;
    }
}
