/*
 * Holds exercise drawable ids as public static int fields, each set when the class loads from the
 * R.drawable entry of the same name. The abstract class has no other members and is only read
 * through these fields, which fall into four groups of seven.
 */
package app.onboarding;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class Drawables {
    /**
     * Bodyweight pictures. Squats, superman, bird dog, russian twist and high plank also appear in
     * the _alt_ group, where they are distinct drawables.
     */
    public static int bodyweight_lateral_squats = R.drawable.bodyweight_lateral_squats;
    public static int bodyweight_russian_twist = R.drawable.bodyweight_russian_twist;
    public static int bodyweight_glute_bridge = R.drawable.bodyweight_glute_bridge;
    public static int bodyweight_squats = R.drawable.bodyweight_squats;
    public static int bodyweight_superman = R.drawable.bodyweight_superman;
    public static int bodyweight_bird_dog = R.drawable.bodyweight_bird_dog;
    public static int bodyweight_high_plank = R.drawable.bodyweight_high_plank;
    /**
     * The gym _alt_ set names some moves differently from the plain gym set below, for example
     * seated_chest_press beside chest_press, so the two cannot be matched by name alone.
     */
    public static int gym_alt_cable_fly = R.drawable.gym_alt_cable_fly;
    public static int gym_alt_cable_hammer = R.drawable.gym_alt_cable_hammer;
    public static int gym_alt_lat_pull_down = R.drawable.gym_alt_lat_pull_down;
    public static int gym_alt_seated_chest_press = R.drawable.gym_alt_seated_chest_press;
    public static int gym_alt_leg_extension = R.drawable.gym_alt_leg_extension;
    public static int gym_alt_incline_db_press = R.drawable.gym_alt_incline_db_press;
    public static int gym_alt_barbell_deadlift = R.drawable.gym_alt_barbell_deadlift;
    public static int bodyweight_alt_push_ups = R.drawable.bodyweight_alt_push_ups;
    public static int bodyweight_alt_squats = R.drawable.bodyweight_alt_squats;
    public static int bodyweight_alt_posture_kicks = R.drawable.bodyweight_alt_posture_kicks;
    public static int bodyweight_alt_superman = R.drawable.bodyweight_alt_superman;
    public static int bodyweight_alt_bird_dog = R.drawable.bodyweight_alt_bird_dog;
    public static int bodyweight_alt_russian_twist = R.drawable.bodyweight_alt_russian_twist;
    public static int bodyweight_alt_high_plank = R.drawable.bodyweight_alt_high_plank;
    /**
     * Plain gym pictures, one per field, with no drawable shared between this group and the _alt_
     * one.
     */
    public static int gym_cable_flys_down = R.drawable.gym_cable_flys_down;
    public static int gym_biceps_curl_cable_hammer = R.drawable.gym_biceps_curl_cable_hammer;
    public static int gym_lat_pull_down = R.drawable.gym_lat_pull_down;
    public static int gym_chest_press = R.drawable.gym_chest_press;
    public static int gym_leg_extension = R.drawable.gym_leg_extension;
    public static int gym_incline_bench_press = R.drawable.gym_incline_bench_press;
    public static int gym_barbell_deadlift = R.drawable.gym_barbell_deadlift;
}
