/*
 * Serialises the measurement UnitSystem as its label string and reads it back through
 * UnitSystem.fromLabel.
 */
package coach.zing.fitness.authorization.data.utils

import app.measurement.Measurement.UnitSystem
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileUnitsMoshiAdapter {
    @FromJson
    fun fromJson(units: String): UnitSystem = UnitSystem.fromLabel(units)

    @ToJson
    fun toJson(units: UnitSystem): String = units.label
}
