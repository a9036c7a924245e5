/*
 * Holds the drawable ids the workout screens read, one static field per drawable, each set from R
 * when the class is first loaded. The fields are mutable statics, so assigning one changes what
 * every later reader gets for the rest of the process.
 */
package workout.ui2;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IconRes {
    public static int ic_level = R.drawable.ic_level;
    public static int ic_duration = R.drawable.ic_duration;
    public static int ic_home = R.drawable.ic_home;
    public static int ic_gym = R.drawable.ic_gym;
    /**
     * This is a drawable id; StringKeys.add in the same package is a separate string id under the
     * same name.
     */
    public static int add = R.drawable.add;
    /**
     * Muscle groups come in pairs, a title drawable then an image drawable, for ten groups in the
     * same order as the muscle string keys in StringKeys.
     */
    public static int shouldersTitle = R.drawable.shoulders_title;
    public static int shouldersImage = R.drawable.shoulders_image;
    public static int bicepsTitle = R.drawable.biceps_title;
    public static int bicepsImage = R.drawable.biceps_image;
    public static int tricepsTitle = R.drawable.triceps_title;
    public static int tricepsImage = R.drawable.triceps_image;
    public static int backTitle = R.drawable.back_title;
    public static int backImage = R.drawable.back_image;
    public static int chestTitle = R.drawable.chest_title;
    public static int chestImage = R.drawable.chest_image;
    public static int absTitle = R.drawable.abs_title;
    public static int absImage = R.drawable.abs_image;
    public static int lowerBackTitle = R.drawable.lower_back_title;
    public static int lowerBackImage = R.drawable.lower_back_image;
    public static int glutesTitle = R.drawable.glutes_title;
    public static int glutesImage = R.drawable.glutes_image;
    public static int quadricepsTitle = R.drawable.quadriceps_title;
    public static int quadricepsImage = R.drawable.quadriceps_image;
    public static int hamstringsTitle = R.drawable.hamstrings_title;
    public static int hamstringsImage = R.drawable.hamstrings_image;
    public static int change = R.drawable.change;
    public static int location_gym = R.drawable.location_gym;
    public static int location_other = R.drawable.location_other;
    public static int replaceIcon = R.drawable.replace_icon;
    /**
     * A chest drawable apart from the chestTitle and chestImage pair.
     */
    public static int chest = R.drawable.chest;
}
