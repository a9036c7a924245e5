/*
 * Shows an NPS survey in a modal bottom sheet whose body switches, with an animated transition,
 * between a grade picker and a free-text input according to the given SurveyAnswer. The sheet
 * holds no survey state itself: user actions go back to the caller through the callbacks, and the
 * caller moves the flow on by passing a new state.
 */
package survey.bottomsheet

import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import app.theme.ThemeAccessor
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.feature.nps.survey.SurveyAnswer

/**
 * Dismissal by swipe or outside tap is reported through onClose; the caller decides whether the
 * sheet leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NpsSurveyBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    state: SurveyAnswer,
    onSelectGrade: (Int) -> Unit,
    onUserInput: (String) -> Unit,
    onInputFinish: () -> Unit,
    onClose: () -> Unit
) {
    // The insets join the keyboard and navigation bar areas, so the text input can sit above the
    // keyboard while typing.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onClose,
        containerColor = ThemeAccessor.colors.sheetBackground,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.ime.union(WindowInsets.navigationBars) },
        modifier = modifier
    ) {
        NpsSurveyContent(
            state = state,
            onSelectGrade = onSelectGrade,
            onUserInput = onUserInput,
            onInputFinish = onInputFinish
        )
    }
}

@Composable
private fun NpsSurveyContent(
    state: SurveyAnswer,
    onSelectGrade: (Int) -> Unit,
    onUserInput: (String) -> Unit,
    onInputFinish: () -> Unit
) {
    // A transition runs only when the new state does not equal the previous one.
    AnimatedContent(
        targetState = state,
        label = "",
    ) {
        // Both branches get the same padding; the text branch receives only the header, the grade
        // branch the whole state.
        when (it) {
            is SurveyAnswer.ChoseGrade -> NpsSurveyGradeFeedback(
                onSelectGrade = onSelectGrade,
                state = it,
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 32.dp
                )
            )
            is SurveyAnswer.TextFeedback -> NpsSurveyTextInputFeedback(
                header = it.textInputHeader,
                onInput = onUserInput,
                onFinish = onInputFinish,
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                    vertical = 32.dp
                )
            )
        }
    }
}
