/*
 * Returns the store's measurements for days, passing the result id straight through.
 */
package app.workout3

import app.data.repository.MeasurementStore

class ResultByIdUseCase(private val resultRepository: MeasurementStore) {
    suspend fun getResult(resultId: Int) = resultRepository.loadMeasurementsForDays(resultId)
}
