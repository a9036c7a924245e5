/*
 * Holds the composable lambda that draws ManageSubscriptionScreen filling all available space;
 * ManageSubscriptionRoute uses it as its content.
 */
package app.subscription.manage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.subscription.ManageSubscriptionScreen

object ManageSubscriptionComposables {
    val manageSubscriptionLambda: @Composable () -> Unit = {
        ManageSubscriptionScreen(
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}
