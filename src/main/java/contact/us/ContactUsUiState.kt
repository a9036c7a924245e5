/*
 * Holds the Contact Us screen's URL and loading flag, which default to "" and false.
 */
package contact.us

data class ContactUsUiState(
    val url: String = "",
    val isLoading: Boolean = false
)
