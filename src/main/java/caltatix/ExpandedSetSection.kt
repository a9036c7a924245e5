/*
 * Set section settings; a null duration counts as zero in the total duration.
 */
package caltatix

data class ExpandedSetSection(
    val setId: String,
    val duration: Int?,
    val enabled: Boolean,
    val expanded: Boolean
)
