/*
 * Models the dialog's two steps: a grade picker listing numbered, coloured grades, and a free-text
 * step with its own header.
 */
package com.example.feature.nps.survey

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color

sealed interface SurveyAnswer {
    data class ChoseGrade(
        val grades: ImmutableList<Grade>,
    ) : SurveyAnswer {
        data class Grade(
            val number: Int,
            val color: Color
        )
    }

    data class TextFeedback(
        val textInputHeader: String,
    ) : SurveyAnswer
}
