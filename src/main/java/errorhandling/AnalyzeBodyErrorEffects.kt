package errorhandling

import androidx.compose.runtime.Composable
import app.quadevio.dialog.QuadeVioExitDialog
import coach.zing.fitness.feature.body.scan.error.DalraTroErrorViewModel

/** What the analysis error screen shows over its content: the leave-the-scan prompt. */
@Composable
fun AnalyzeBodyErrorEffects(model: DalraTroErrorViewModel) {
    QuadeVioExitDialog(model)
}
