/*
 * Builds the body of a habit onboarding screen: a full-width paragraph in which the "4x" substring
 * is drawn in the theme accent colour, then a 64 dp gap and a full-width line graphic. The lambda
 * has a ColumnScope receiver, so whichever column invokes it stacks these children vertically.
 */
package app.goals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor

/**
 * Holding the lambda in an object means every caller shares the same instance.
 */
object HabitScreenLambdas {

    val habitScaffoldLambda: @Composable ColumnScope.() -> Unit = {
        // The "4x" part of the text is highlighted
        val habitParts = stringResource(R.string.onboarding_new_year_habit_text).split("4x")
        Text(
            text =
                buildAnnotatedString {
                    // The string is cut at "4x" and rebuilt around it. For example, "Train 4x a
                    // week" splits into "Train " and " a week", and the accented "4x" goes between
                    // them.
                    append(habitParts[0])
                    withStyle(SpanStyle(color = ThemeAccessor.colors.accent)) {
                        append("4x")
                    }
                    // The resource text must contain "4x". Without it, split returns a single
                    // element and this index throws.
                    append(habitParts[1])
                },
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(64.dp))
        Image(
            painter = painterResource(coach.zing.fitness.R.drawable.ic_line_graphic),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }

}
