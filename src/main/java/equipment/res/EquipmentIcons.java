/*
 * Holds the drawable id for each piece of equipment, each field named like its drawable. The 44
 * equipment fields after NO_EQUIPMENT appear in the same order and under the same names as the
 * equipment fields of EquipmentLabels. The ids are read when the class initializes, and because
 * the fields are writable, a later assignment changes what every later reader gets.
 */
package equipment.res;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class EquipmentIcons {
    /**
     * The only upper-case field, and the only icon with no matching field in EquipmentLabels.
     */
    public static int NO_EQUIPMENT = R.drawable.no_equipment;
    public static int abs_crunch_machine = R.drawable.abs_crunch_machine;
    public static int ball = R.drawable.ball;
    public static int barbell = R.drawable.barbell;
    public static int bench = R.drawable.bench;
    public static int ez_bar = R.drawable.ez_bar;
    public static int biceps_machine = R.drawable.biceps_machine;
    public static int crossover_cable_machine = R.drawable.crossover_cable_machine;
    public static int crunch_bench = R.drawable.crunch_bench;
    public static int delt_machine = R.drawable.delt_machine;
    public static int dumbbells = R.drawable.dumbbells;
    public static int fly_machine = R.drawable.fly_machine;
    public static int hip_abduction_machine = R.drawable.hip_abduction_machine;
    public static int hip_adduction_machine = R.drawable.hip_adduction_machine;
    /**
     * Named incl_bench, like its drawable and its label.
     */
    public static int incl_bench = R.drawable.incl_bench;
    public static int jump_rope = R.drawable.jump_rope;
    public static int kettlebell = R.drawable.kettlebell;
    public static int landmine = R.drawable.landmine;
    public static int lat_machine = R.drawable.lat_machine;
    public static int leg_curl = R.drawable.leg_curl;
    public static int seated_leg_curl = R.drawable.seated_leg_curl;
    public static int leg_extension = R.drawable.leg_extension;
    public static int loop_band = R.drawable.loop_band;
    public static int leg_press = R.drawable.leg_press;
    /**
     * An icon of its own, separate from leg_press.
     */
    public static int leg_press_45 = R.drawable.leg_press_45;
    /**
     * The item icon for other equipment. EquipmentLabels keeps the category title apart from this.
     */
    public static int other = R.drawable.other;
    public static int plyo_box = R.drawable.plyo_box;
    public static int power_band = R.drawable.power_band;
    public static int preacher_curl_bench = R.drawable.preacher_curl_bench;
    public static int pull_up = R.drawable.pull_up;
    public static int pulley_machine = R.drawable.pulley_machine;
    /**
     * Plates have their own icon, apart from barbell and ez_bar.
     */
    public static int plate = R.drawable.plate;
    public static int roller = R.drawable.roller;
    public static int t_bar_row = R.drawable.t_bar_row;
    public static int rack = R.drawable.rack;
    public static int stability_ball = R.drawable.stability_ball;
    public static int shoulder_press_machine = R.drawable.shoulder_press_machine;
    public static int seated_row_machine = R.drawable.seated_row_machine;
    public static int smith_machine = R.drawable.smith_machine;
    public static int trap_bar = R.drawable.trap_bar;
    public static int triceps_dip_machine = R.drawable.triceps_dip_machine;
    public static int wheel_rollout = R.drawable.wheel_rollout;
    public static int yoga_mat = R.drawable.yoga_mat;
    public static int chest_press = R.drawable.chest_press;
    /**
     * The last field in both id holders.
     */
    public static int chair = R.drawable.chair;
}
