/*
 * Keeps the user's profile answers as display strings, even age, height and weight, each
 * defaulting to empty.
 */
package app.ui.state

public data class UserInfoUiState(
    public val goal: String = "",
    public val age: String = "",
    public val level: String = "",
    public val gender: String = "",
    public val height: String = "",
    public val weight: String = "",
    public val bodyType: String = "",
    public val injuries: String = "",
)
