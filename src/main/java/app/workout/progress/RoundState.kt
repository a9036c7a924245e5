/*
 * Describes one round. Its only public constructor keeps selectedIndex and selectedWeight apart
 * from customIndex, so no round carries both kinds.
 */
package app.workout.progress

import app.measurement.Weight
import java.util.UUID

class RoundState private constructor(
    val id: String,
    val index: Int,
    val selectedIndex: Int?,
    val selectedWeight: Weight?,
    val customIndex: Int?,
) {
    /**
     * For example, isSelected=false with selectedIndex=3 stores null for selectedIndex but keeps
     * customIndex. The id defaults to a random UUID.
     */
    constructor(
        isSelected: Boolean,
        id: String = UUID.randomUUID().toString(),
        index: Int = 0,
        selectedIndex: Int? = null,
        selectedWeight: Weight? = null,
        customIndex: Int? = null,
    ) : this(
        id = id,
        index = index,
        selectedIndex = if (isSelected) selectedIndex else null,
        selectedWeight = if (isSelected) selectedWeight else null,
        customIndex = if (isSelected) null else customIndex,
    )
}
