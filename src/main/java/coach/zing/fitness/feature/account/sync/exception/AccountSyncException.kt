/*
 * Wraps a sync failure cause in an unchecked exception with a fixed message.
 */
package coach.zing.fitness.feature.account.sync.exception

class AccountSyncException(cause: Throwable) : RuntimeException("Account sync error", cause)
