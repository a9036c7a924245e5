package account

/**
 * Deletes the signed-in user's account and clears what the app keeps of it. AccountDeleter is the
 * implementation.
 */
interface DeleteAccountInteractor {
    suspend fun deleteAccount()
}
