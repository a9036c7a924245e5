package converters

import androidx.room.TypeConverter
import app.workout.SetOrdering
import app.workout.Side

/**
 * Room converters for the enum columns of the exercise tables: Side is stored by its value,
 * SetOrdering by its label. Null and unknown texts read back as null.
 */
class EnumConverter {

    @TypeConverter
    fun sideToString(side: Side?): String? = side?.value

    @TypeConverter
    fun stringToSide(value: String?): Side? = Side.fromValue(value)

    @TypeConverter
    fun setOrderingToString(ordering: SetOrdering?): String? = ordering?.label

    @TypeConverter
    fun stringToSetOrdering(value: String?): SetOrdering? = SetOrdering.fromLabel(value)
}
