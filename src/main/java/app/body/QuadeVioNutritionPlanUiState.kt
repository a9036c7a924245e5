/*
 * Nutrition plan state: a title, shared summary, macronutrient text and an image as a drawable
 * resource id.
 */
package app.body

import androidx.annotation.DrawableRes
import app.quadevio.QuadeVioSummary

data class QuadeVioNutritionPlanUiState(
    val title: String,
    val summary: QuadeVioSummary,
    val kcalPd: String,
    val proteins: String,
    val fats: String,
    val carbs: String,
    @DrawableRes val image: Int
)
