/*
 * Tags a string id as either a collapsed-set id or an exercise id.
 */
package app.healthdata

sealed class ItemId(val id: String) {
    class CollapsedSetId(id: String) : ItemId(id)
    class ExerciseId(id: String) : ItemId(id)
}
