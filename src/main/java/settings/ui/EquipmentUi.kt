package settings.ui

/**
 * One row of a settings list: a title with its current value. isCategory marks a row that opens
 * a page of its own, drawn with an arrow.
 */
data class EquipmentUi(
    val id: Int = 0,
    val title: String = "",
    val value: String? = null,
    val isCategory: Boolean = false,
)
