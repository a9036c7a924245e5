package coach.zing.fitness.domain.bodyscan

import android.net.Uri
import app.quadevio.QuadeVioRepository
import app.quadevio.QuadeVioView

/** The photo kept for one view of the body scan, or null when none is kept. */
class GetPhotoUseCase(private val repository: QuadeVioRepository) {

    operator fun invoke(view: QuadeVioView): Uri? = repository.getSidePhotoUri(view)

    fun getPhotoUri(view: QuadeVioView): Uri? = invoke(view)

    fun getPhoto(view: QuadeVioView): Uri? = invoke(view)
}
