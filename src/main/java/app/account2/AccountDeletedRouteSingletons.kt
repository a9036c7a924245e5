/*
 * Holds the account-deleted route content as one reusable composable lambda.
 */
package app.account2

import androidx.compose.runtime.Composable

internal object AccountDeletedRouteSingletons {
    val composableLambda: @Composable () -> Unit = {
        AccountDeletedRouteLambda.render()
    }
}
