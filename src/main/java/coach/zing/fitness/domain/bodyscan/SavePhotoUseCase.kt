package coach.zing.fitness.domain.bodyscan

import android.net.Uri
import app.quadevio.QuadeVioRepository
import app.quadevio.QuadeVioView

/** Keeps the photo chosen or taken for one view of the body scan; null forgets it. */
class SavePhotoUseCase(private val repository: QuadeVioRepository) {

    operator fun invoke(view: QuadeVioView, uri: Uri?) = repository.setSidePhotoUri(view, uri)

    fun save(view: QuadeVioView, uri: Uri?) = invoke(view, uri)
}
