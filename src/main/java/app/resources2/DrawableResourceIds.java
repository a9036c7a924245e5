/*
 * Holds drawable resource ids as static int fields in two groups: literal numbers, and named
 * fields copied from R.drawable when this class is first initialized. Callers read the fields
 * directly. The class has no methods and no instances. The named group includes day icons,
 * navigation icons and plan header images.
 */
package app.resources2;

import coach.zing.fitness.R;

/**
 * Abstract and holding only static fields, so it is never instantiated. The fields are not final,
 * so they are not compile-time constants and cannot serve as switch case labels.
 */
public abstract class DrawableResourceIds {
    /**
     * These ids are literals written in this source, not read from R, so they stay the same even
     * if the values in R change.
     */
    public static int drawable_7f080237 = 2131231287;
    public static int drawable_7f080238 = 2131231288;
    public static int drawable_7f080250 = 2131231312;
    public static int drawable_7f080251 = 2131231313;
    public static int drawable_7f080259 = 2131231321;
    public static int drawable_7f08025a = 2131231322;
    public static int drawable_7f08025b = 2131231323;
    public static int drawable_7f08025c = 2131231324;
    public static int drawable_7f08025d = 2131231325;
    public static int drawable_7f08025e = 2131231326;
    public static int drawable_7f08025f = 2131231327;
    public static int drawable_7f080260 = 2131231328;
    public static int drawable_7f080261 = 2131231329;
    public static int drawable_7f080262 = 2131231330;
    public static int drawable_7f080263 = 2131231331;
    public static int drawable_7f080268 = 2131231336;
    public static int drawable_7f080269 = 2131231337;
    public static int drawable_7f0802f6 = 2131231478;
    public static int drawable_7f0802f7 = 2131231479;
    public static int drawable_7f0802f8 = 2131231480;
    public static int drawable_7f0802f9 = 2131231481;
    public static int drawable_7f0802fa = 2131231482;
    public static int drawable_7f0802fb = 2131231483;
    public static int drawable_7f0802fc = 2131231484;
    public static int drawable_7f0802fd = 2131231485;
    public static int drawable_7f0802fe = 2131231486;
    public static int drawable_7f0802ff = 2131231487;

    /** The names its callers use, for resources that have names. */
    public static int back = R.drawable.back;
    /**
     * Each named field takes R's value once, at class initialization. Reassigning one of these
     * fields changes what every later caller reads, but does not change the resource itself.
     */
    public static int cog = R.drawable.cog;
    public static int ic_day_gain_muscle_push_ups = R.drawable.ic_day_gain_muscle_push_ups;
    public static int ic_day_gain_muscle_rows = R.drawable.ic_day_gain_muscle_rows;
    public static int ic_day_jumps = R.drawable.ic_day_jumps;
    public static int ic_day_rows = R.drawable.ic_day_rows;
    public static int ic_day_push_ups = R.drawable.ic_day_push_ups;
    public static int ic_day_running = R.drawable.ic_day_running;
    public static int ic_day_planks = R.drawable.ic_day_planks;
    public static int ic_day_stretching = R.drawable.ic_day_stretching;
    public static int ic_day_pull_ups = R.drawable.ic_day_pull_ups;
    public static int ic_day_calisthenics_pull_ups = R.drawable.ic_day_calisthenics_pull_ups;
    public static int ic_day_calisthenics_jumps = R.drawable.ic_day_calisthenics_jumps;
    /**
     * The header images come in pairs, a _female entry and an unsuffixed one, for each of the five
     * goals: calisthenics, gain_muscle, get_in_shape, lose_weight and be_healthy.
     */
    public static int img_plan_header_calisthenics_female = R.drawable.img_plan_header_calisthenics_female;
    public static int img_plan_header_calisthenics = R.drawable.img_plan_header_calisthenics;
    public static int img_plan_header_gain_muscle_female = R.drawable.img_plan_header_gain_muscle_female;
    public static int img_plan_header_gain_muscle = R.drawable.img_plan_header_gain_muscle;
    public static int img_plan_header_get_in_shape_female = R.drawable.img_plan_header_get_in_shape_female;
    public static int img_plan_header_get_in_shape = R.drawable.img_plan_header_get_in_shape;
    public static int img_plan_header_lose_weight_female = R.drawable.img_plan_header_lose_weight_female;
    public static int img_plan_header_lose_weight = R.drawable.img_plan_header_lose_weight;
    public static int img_plan_header_be_healthy_female = R.drawable.img_plan_header_be_healthy_female;
    public static int img_plan_header_be_healthy = R.drawable.img_plan_header_be_healthy;
    /**
     * The field name differs from the R entry it reads, first_drawable_id, so a search for one
     * name will not find the other.
     */
    public static int firstDrawableId = R.drawable.first_drawable_id;
    public static int ic_back = R.drawable.ic_back;
    public static int ic_settings = R.drawable.ic_settings;
}
