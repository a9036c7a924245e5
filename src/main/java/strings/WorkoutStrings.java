package strings;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class WorkoutStrings {
    public static int customLabel = R.string.custom_label;
    public static int presetLabel = R.string.preset_label;
    public static int intensityFormat = R.string.intensity_format;
    public static int metricFormat = R.string.metric_format;
    public static int recoveryLabel = R.string.recovery_label;
    public static int cardioLabel = R.string.cardio_label;
    public static int strengthLabel = R.string.strength_label;
    public static int equipmentCountFormat = R.string.equipment_count_format;
}
