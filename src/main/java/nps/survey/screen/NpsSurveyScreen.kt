/*
 * Hosts the NPS survey as a modal bottom sheet over a sliding completion notification, and drives
 * both from NpsSurveyViewModel. State flows down through the collected state: dialogState chooses
 * the sheet content, and notificationState toggles the notification. User actions on the sheet go
 * back up as view model calls. One-off events go through eventFlow, which is collected once to
 * hide the sheet or to call onClose.
 */
package nps.survey.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import survey.bottomsheet.NpsSurveyBottomSheet
import com.example.feature.nps.survey.NpsSurveyEvent
import com.example.feature.nps.survey.NpsSurveyViewModel
import com.example.feature.nps.survey.SurveyAnswer
import androidx.compose.foundation.layout.statusBarsPadding
import ui.scaffold.SlidingNotification

@Composable
private fun NpsFinishNotification(
    visible: Boolean
) = SlidingNotification(
    modifier = Modifier
        .statusBarsPadding()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
        .fillMaxWidth(),
    visible = visible,
    icon = NpsScreenSingletons.titleLambda,
    body = NpsScreenSingletons.detailLambda
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NpsSurveyScreen(
    modifier: Modifier = Modifier,
    viewModel: NpsSurveyViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // Partial expansion is skipped, so the sheet is either fully expanded or hidden. When Hidden
    // is proposed, the view model's current state value is read at that moment, and the change is
    // refused unless the dialog is on the TextFeedback step. Every other target value is accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue ->
            if (sheetValue == SheetValue.Hidden) {
                // The sheet may only be hidden once the text feedback step is shown
                viewModel.state.value.dialogState is SurveyAnswer.TextFeedback
            } else {
                true
            }
        },
    )

    // The Unit key starts the collector once and keeps it running while this screen is in
    // composition. The two checks are separate, so one event can never match both.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect {
            if (it == NpsSurveyEvent.HideSheet) {
                sheetState.hide()
            }
            if (it == NpsSurveyEvent.Close) {
                onClose()
            }
        }
    }

    Box(modifier) {
        // Reading the state inside the Box means each new state recomposes the sheet and the
        // notification.
        val state by viewModel.state.collectAsState()
        // A null dialogState removes the sheet from composition entirely.
        state.dialogState?.let { answerType ->
            NpsSurveyBottomSheet(
                sheetState = sheetState,
                state = answerType,
                onSelectGrade = viewModel::selectGrade,
                onUserInput = viewModel::setFeedbackText,
                onInputFinish = viewModel::resetSurvey,
                onClose = viewModel::awaitSurveyDisplay
            )
        }
        // The notification is composed alongside the sheet, so it can be shown even when
        // dialogState is null.
        NpsFinishNotification(state.notificationState.show)
    }
}
