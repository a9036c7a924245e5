/*
 * Holds only the coordinator for the PDF sample screen and defines no behaviour.
 */
package coach.zing.fitness.feature.body.scan.pdfsample

import androidx.lifecycle.ViewModel
import app.pellalin.QuadeVioCoordinator

class QuadeVioPdfSampleViewModel(
    private val closeQuadeVioUseCase: QuadeVioCoordinator,
) : ViewModel()
