/*
 * Converts lengths between centimetres and feet and weights between kilograms and pounds. When the
 * input is already in the target system, it is returned unchanged. Weight conversion builds a
 * BigDecimal from the decimal string of the value, so 70 kg becomes 154.3234 lb with no binary
 * rounding in the multiply.
 */
package app.measurement

import java.math.BigDecimal
import java.math.RoundingMode

object UnitConverter {

    // Pounds per kilogram
    private val ThreeMetersInFeet = BigDecimal(2.20462.toString())

    /**
     * Divides by centimetres per foot, so 182.88 cm gives about 6 ft.
     */
    private fun cmToFeet(cm: Double): Double {
        return cm / 30.48f
    }

    private fun feetToCm(feet: Double): Double {
        return feet * 30.48f
    }

    /**
     * Dispatches on the concrete type, and any other Measurement subclass throws
     * UnsupportedOperationException.
     */
    fun convert(measurement: Measurement, type: Measurement.UnitSystem): Measurement {
        return when (measurement) {
            is Weight -> convertWeight(measurement, type)
            is Length -> convertLength(measurement, type)
            else -> throw UnsupportedOperationException()
        }
    }

    fun convertLength(length: Length, type: Measurement.UnitSystem): Length {
        return when (type) {
            Measurement.UnitSystem.IMPERIAL -> {
                if (length.unit == Measurement.UnitSystem.IMPERIAL) length
                else Length(cmToFeet(length.value), type)
            }

            Measurement.UnitSystem.METRIC -> {
                if (length.unit == Measurement.UnitSystem.METRIC) length
                else createLength(feetToCm(length.value), type)
            }
        }
    }

    fun convertWeight(weight: Weight, type: Measurement.UnitSystem): Weight {
        return when (type) {
            Measurement.UnitSystem.IMPERIAL -> {
                if (weight.unit == Measurement.UnitSystem.IMPERIAL) {
                    weight
                } else {
                    createWeight(
                        BigDecimal(weight.value.toString())
                            .multiply(ThreeMetersInFeet)
                            .toDouble(),
                        type
                    )
                }
            }

            Measurement.UnitSystem.METRIC -> {
                if (weight.unit == Measurement.UnitSystem.METRIC) {
                    weight
                } else {
                    // A scale and rounding mode are required because division by 2.20462 rarely
                    // terminates, and BigDecimal would otherwise throw; 154.3234 lb comes back as
                    // 70 kg to ten places.
                    createWeight(
                        BigDecimal(weight.value.toString())
                            .divide(ThreeMetersInFeet, 10, RoundingMode.HALF_UP)
                            .toDouble(),
                        type
                    )
                }
            }
        }
    }


}
