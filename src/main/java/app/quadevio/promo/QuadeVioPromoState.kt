package app.quadevio.promo

import app.jalvebex.ScanDrawableIds

/** The body-scan promo: the picture shown, chosen by the user's gender (male until known). */
data class QuadeVioPromoState(val iconId: Int = ScanDrawableIds.promoImageMale)
