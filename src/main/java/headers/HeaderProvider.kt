package headers

/**
 * Supplies the headers every backend request carries. They are read anew for each request, so a
 * refreshed token is picked up on the next call.
 */
interface HeaderProvider {
    suspend fun authHeaders(): Map<String, String>
}
