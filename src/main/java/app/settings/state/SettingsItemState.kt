/*
 * Holds one settings row; defaults give id 0, empty title, no value, non-category.
 */
package app.settings.state

data class SettingsItemState(
    val id: Int = 0,
    val title: String = "",
    val value: String? = null,
    val isCategory: Boolean = false,
)
