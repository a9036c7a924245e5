/*
 * Describes one selectable exercise row. The checkbox flag is Compose MutableState, so setting it
 * in place recomposes the row without copying the item.
 */
package app.exercise.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ExerciseCategoryItemUiState(
    val id: String,
    val image: String,
    val muscleLoadImage:String,
    val title: String,
    val rightIcon:Int?=null,
    val isCheckBoxVisible:Boolean=false,
    val isCheckBoxSelected:MutableState<Boolean> = mutableStateOf(value = false)
)
