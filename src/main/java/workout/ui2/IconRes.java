package workout.ui2;

import coach.zing.fitness.R;

/**
 * Drawable and string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IconRes {
    public static int ic_level = R.drawable.ic_level;
    public static int ic_duration = R.drawable.ic_duration;
    public static int ic_home = R.drawable.ic_home;
    public static int ic_gym = R.drawable.ic_gym;
    public static int add = R.drawable.add;
    public static int shouldersTitle = R.string.shoulders_title;
    public static int shouldersImage = R.drawable.shoulders_image;
    public static int bicepsTitle = R.string.biceps_title;
    public static int bicepsImage = R.drawable.biceps_image;
    public static int tricepsTitle = R.string.triceps_title;
    public static int tricepsImage = R.drawable.triceps_image;
    public static int backTitle = R.string.back_title;
    public static int backImage = R.drawable.back_image;
    public static int chestTitle = R.string.chest_title;
    public static int chestImage = R.drawable.chest_image;
    public static int absTitle = R.string.abs_title;
    public static int absImage = R.drawable.abs_image;
    public static int lowerBackTitle = R.string.lower_back_title;
    public static int lowerBackImage = R.drawable.lower_back_image;
    public static int glutesTitle = R.string.glutes_title;
    public static int glutesImage = R.drawable.glutes_image;
    public static int quadricepsTitle = R.string.quadriceps_title;
    public static int quadricepsImage = R.drawable.quadriceps_image;
    public static int hamstringsTitle = R.string.hamstrings_title;
    public static int hamstringsImage = R.drawable.hamstrings_image;
    public static int change = R.drawable.change;
    public static int location_gym = R.drawable.location_gym;
    public static int location_other = R.drawable.location_other;
    public static int replaceIcon = R.drawable.replace_icon;
    public static int chest = R.drawable.chest;
}
