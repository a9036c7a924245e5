/*
 * Renders a rounded card with a background image that shows a subscription's label, email, plan
 * name, current price and expiry, and swaps in trial wording when the state is a trial. When both
 * the next price and the next payment date are present, it adds a divider and a next-payment
 * sentence. showDetailsText lays out each title and value pair, and getNextPaymentString fills a
 * format resource and then calls applySubstringStyle to color the inserted values in the accent
 * color. Colors and text styles are read from ThemeAccessor.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings3.UiDrawables
import app.settings3.UiStrings
import app.subscription.manage.ManageSubscriptionState
import app.theme.ThemeAccessor
import app.theme.ZingFontFamily

@Composable
fun WebSubscriptionCard(modifier: Modifier = Modifier, state: ManageSubscriptionState) {
    // Clipping comes before painting, so the cropped background image keeps the 24dp rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .paint(
                painter = painterResource(UiDrawables.cardBackground),
                contentScale = ContentScale.Crop,
            ),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The pill is built by clipping, then filling with 20% accent, then padding, so the
            // fill has rounded ends and the padding falls inside it.
            Text(
                text = stringResource(UiStrings.cardLabel),
                modifier = Modifier
                    .clip(RoundedCornerShape(40.dp))
                    .background(ThemeAccessor.colors.accent.copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = ThemeAccessor.colors.accent,
                textAlign = TextAlign.Start,
                style = ThemeAccessor.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A null email becomes an empty string, so the Text stays in the layout instead of
            // being removed.
            Text(
                text = state.email ?: "",
                modifier = Modifier,
                color = ThemeAccessor.colors.onSurface,
                style = ThemeAccessor.typography.bodyLarge,
            )
            Text(
                text = state.subscriptionName,
                modifier = Modifier,
                color = ThemeAccessor.colors.accent,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ZingFontFamily,
                lineHeight = 40.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // isTrial picks the label resource for both detail rows, and a null current price is
            // shown as empty text.
            showDetailsText(
                title = stringResource(if (state.isTrial) UiStrings.trialPriceLabel else UiStrings.priceLabel),
                value = state.currentPriceAndPeriod ?: "",
            )
            Spacer(modifier = Modifier.height(4.dp))
            showDetailsText(
                title = stringResource(if (state.isTrial) UiStrings.trialEndDateLabel else UiStrings.expireDateLabel),
                value = state.expireDate,
            )
            // This section is shown only when both next-payment fields are non-null, so the
            // orEmpty fallbacks in getNextPaymentString never take effect from this call.
            if (state.nextPriceAndPeriod != null && state.nextPaymentStartDate != null) {
                Spacer(modifier = Modifier.height(16.dp))
                // A full-width 1dp divider in 20% onSurface separates the next-payment text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(ThemeAccessor.colors.onSurface.copy(alpha = 0.2f)),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = getNextPaymentString(state),
                    color = ThemeAccessor.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = ThemeAccessor.typography.titleLarge,
                )
            }
        }
    }
}

/**
 * Places a title and a value in one row with a 4dp gap, and the modifier goes only to the Row. The
 * value's explicit size, weight, family and line height override the matching fields of
 * bodyMedium.
 */
@Composable
private fun showDetailsText(modifier: Modifier = Modifier, title: String, value: String) {
    Row(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.titleMedium,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = value,
            color = ThemeAccessor.colors.accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = ZingFontFamily,
            lineHeight = 22.sp,
            style = ThemeAccessor.typography.bodyMedium,
        )
    }
}

@Composable
private fun getNextPaymentString(state: ManageSubscriptionState): AnnotatedString {
    val nextPriceAndPeriod = state.nextPriceAndPeriod.orEmpty()
    val date = state.nextPaymentStartDate.orEmpty()
    val trialString = stringResource(UiStrings.trialNote)
    return buildAnnotatedString {
        // The trial format gets a third argument, the trial note, and the regular format gets only
        // price and date.
        val string = if (state.isTrial) {
            stringResource(
                UiStrings.nextPaymentTrialFormat,
                nextPriceAndPeriod,
                date,
                trialString
            )
        } else {
            stringResource(
                UiStrings.nextPaymentFormat,
                nextPriceAndPeriod,
                date
            )
        }
        append(string)
        // Each call styles only the first match inside the final formatted string, so a value that
        // also appears earlier in the surrounding wording colors that earlier text instead.
        applySubstringStyle(text = string, substring = nextPriceAndPeriod)
        applySubstringStyle(text = string, substring = date)
        if (state.isTrial) {
            // The note is matched together with the curly quotes. If the formatted string does not
            // wrap it in those quotes, nothing is styled.
            applySubstringStyle(text = string, substring = "“$trialString”")
        }
    }
}

/**
 * Adds an accent SpanStyle over the first occurrence of substring in text, and returns without
 * styling when there is no match. An empty substring matches at 0 and adds a zero-length span.
 */
@Composable
private fun AnnotatedString.Builder.applySubstringStyle(text: String, substring: String) {
    val startIndex = text.indexOf(substring)
    if (startIndex < 0) return
    // For text "Pay X on Y" and substring "X", startIndex is 4 and endIndex is 4 + 1 = 5.
    val endIndex = text.indexOf(substring) + substring.length
    val style = SpanStyle(
        color = ThemeAccessor.colors.accent
    )
    addStyle(style, start = startIndex, end = endIndex)
}
