package syncresult

/**
 * Where the account sync screen goes when it is done: on to the app once the account's data is
 * restored, or back to sign-in when the user gives up.
 */
interface SyncResultNavigation {
    fun onSyncCompleted()

    fun onSyncSuccessful()
}
