/*
 * Builds SettingsDialogState values for the age, gender, height, weight and units pickers. Numeric
 * pickers turn a fixed integer range into string items and find the starting index by clamping the
 * current value into that range and taking its position. Enum pickers list every entry through
 * genderLabel or unitLabel and start at the current value's ordinal. Height and weight use two
 * columns: the whole part on the left and the fractional part on the right.
 */
package settings.ui

import app.fitness.Gender
import app.measurement.Measurement
import app.measurement.Measurement.UnitSystem

class SettingsDialogFactory {
    fun createAgeState(id: Int, age: Int): SettingsDialogState {
        // For example, age 45 starts at index 27, and age 120 is clamped to 99, which is index 81.
        val ages = 18..99
        // An age outside 18..99 is clamped into range first, the way height and
        // weight are.
        val initial = ages.indexOf(age.coerceIn(ages))

        return SettingsDialogState(
            id = id,
            title = "Age",
            isScrollable = true,
            leftItemIndex = initial,
            leftItems = ages.map { it.toString() },
        )
    }

    fun createGenderState(id: Int, gender: Gender): SettingsDialogState = SettingsDialogState(
        id = id,
        title = "Gender",
        leftItemIndex = gender.ordinal,
        leftItems = Gender.entries.map(::genderLabel),
    )

    fun createHeightState(id: Int, units: UnitSystem, height: Measurement): SettingsDialogState {
        val isMetric = units == UnitSystem.METRIC
        // Metric has 90..240 on the left and a single 0 on the right, while imperial has 3..9 and
        // 0..11; imperial parts 5 and 7 start at indices 2 and 7.
        val leftItems = if (isMetric) 90..240 else 3..9
        val rightItems = if (isMetric) 0..0 else 0..11
        val leftInitialIndex = leftItems.indexOf(
            height.wholePart.coerceIn(leftItems),
        )
        val rightInitialIndex = rightItems.indexOf(
            height.fractionalPart.coerceIn(rightItems),
        )
        val suffix = if (isMetric) "cm" else "ft/in"

        return SettingsDialogState(
            id = id,
            title = "Height",
            suffix = suffix,
            isScrollable = true,
            leftItemIndex = leftInitialIndex,
            rightItemIndex = rightInitialIndex,
            leftItems = leftItems.map { it.toString() },
            rightItems = rightItems.map { it.toString() },
        )
    }

    fun createUnitsState(id: Int, profileUnit: Measurement.UnitSystem): SettingsDialogState =
        SettingsDialogState(
            id = id,
            title = "Units",
            leftItemIndex = profileUnit.ordinal,
            leftItems = Measurement.UnitSystem.entries.map(::unitLabel),
        )

    fun createWeightState(id: Int, units: UnitSystem, weight: Measurement): SettingsDialogState {
        val isMetric = units == UnitSystem.METRIC
        // Both unit systems use 0..9 on the right, so metric parts 72 and 4 start at indices 42
        // and 4.
        val leftItems = if (isMetric) 30..150 else 70..330
        val rightItems = 0..9
        val leftInitialIndex = leftItems.indexOf(
            weight.wholePart.coerceIn(leftItems),
        )
        val rightInitialIndex = rightItems.indexOf(
            weight.fractionalPart.coerceIn(rightItems),
        )
        val suffix = if (isMetric) "kg" else "lbs"

        return SettingsDialogState(
            id = id,
            title = "Weight",
            suffix = suffix,
            isScrollable = true,
            leftItemIndex = leftInitialIndex,
            rightItemIndex = rightInitialIndex,
            leftItems = leftItems.map { it.toString() },
            rightItems = rightItems.map { it.toString() },
        )
    }

    /**
     * The labels are fixed English strings, not string resources.
     */
    fun genderLabel(gender: Gender): String = when (gender) {
        Gender.MALE -> "Male"
        Gender.FEMALE -> "Female"
        Gender.OTHER -> "Other"
    }

    fun unitLabel(units: Measurement.UnitSystem): String = when (units) {
        Measurement.UnitSystem.METRIC -> "Metric"
        Measurement.UnitSystem.IMPERIAL -> "Imperial"
    }
}
