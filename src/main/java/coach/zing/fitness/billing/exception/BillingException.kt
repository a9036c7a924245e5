/*
 * RuntimeException for billing failures that always carries a non-null cause.
 */
package coach.zing.fitness.billing.exception

class BillingException(
    message: String?,
    cause: Throwable,
) : RuntimeException(
        message,
        cause,
    )
