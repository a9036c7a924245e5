/*
 * Wraps a purchases error as an unchecked exception that carries its message.
 */
package coach.zing.fitness.billing

import com.revenuecat.purchases.PurchasesError

class RevCatBillingException(error: PurchasesError) : RuntimeException(error.message)
