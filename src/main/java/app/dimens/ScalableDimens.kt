package app.dimens

import android.content.Context

/**
 * Scalable sizes in pixels: a size given in dp (sdp) or sp (ssp) for a 300 dp wide screen, scaled
 * to this screen's smallest width, as the drawing code on a Canvas needs them.
 */
fun Context.sdp(value: Float): Float =
    value * resources.displayMetrics.density * scale()

fun Context.ssp(value: Float): Float =
    value * resources.displayMetrics.scaledDensity * scale()

private fun Context.scale(): Float =
    resources.configuration.smallestScreenWidthDp.takeIf { it > 0 }?.let { it / 300f } ?: 1f
