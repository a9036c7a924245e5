/*
 * Exposes exercise-name string resource ids as static int fields, each copied from R.string when
 * the class is first initialized. All members are static, so callers read the ids through the
 * class and never need an instance.
 */
package app.onboarding;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class Strings {
    /**
     * Each field holds its own copy of the id. Assigning a new value here changes what later
     * readers of this class get, but not R.string. Because the fields are not final, callers read
     * them at run time, and the values are never inlined into the callers.
     */
    public static int lateral_squats = R.string.lateral_squats;
    public static int russian_twist = R.string.russian_twist;
    public static int glute_bridge = R.string.glute_bridge;
    public static int squats = R.string.squats;
    public static int superman = R.string.superman;
    public static int bird_dog = R.string.bird_dog;
    public static int high_plank = R.string.high_plank;
    public static int cable_fly = R.string.cable_fly;
    public static int cable_hammer = R.string.cable_hammer;
    public static int lat_pull_down = R.string.lat_pull_down;
    public static int seated_chest_press = R.string.seated_chest_press;
    public static int leg_extension = R.string.leg_extension;
    public static int incline_bench_press = R.string.incline_bench_press;
    public static int barbell_deadlift = R.string.barbell_deadlift;
    public static int push_ups = R.string.push_ups;
    public static int posture_kicks = R.string.posture_kicks;
    public static int cable_flys_down = R.string.cable_flys_down;
    public static int biceps_curl_cable_hammer = R.string.biceps_curl_cable_hammer;
    public static int chest_press = R.string.chest_press;
}
