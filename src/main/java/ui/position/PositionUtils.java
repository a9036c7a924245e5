package ui.position;

import compose.utils.ComposeUtilsKt;

import s1.h_2;

import t0.k_2;
import t0.n_2;

public abstract class PositionUtils {

    public static final int getMinOffsetFromRootBottom(k_2 composer, int changed) {
        // The composer.e call on entry and composer.N before return must stay paired on every
        // path.
        composer.e(81310586);
        if (n_2.I()) {
            n_2.U(81310586, changed, -1, "com.example.app.presentation.workout.management.utils.getMinOffsetFromRootBottom (PositionUtils.kt:8)");
        }
        // The navigation bar height plus 98 dp, converted to pixels and truncated. For example, a
        // 48 dp bar gives 146 dp.
        int dpToPx = (int) ComposeUtilsKt.dpToPx(h_2.h(ComposeUtilsKt.getNavigationBarHeight(composer, 0) + h_2.h(98)), composer, 0);
        if (n_2.I()) {
            n_2.T();
        }
        composer.N();
        return dpToPx;
    }
}
