/*
 * Holds string ids for the equipment screens. Six category titles come first, one for each
 * EquipmentCategory other than EMPTY, which has no title. They are followed by 44 equipment names
 * in the same order and under the same names as the equipment fields of EquipmentIcons. The ids
 * are read when the class initializes, and each field can be reassigned.
 */
package equipment.res;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class EquipmentLabels {
    /**
     * The category titles are not in EquipmentCategory's order, so they are found by name, never
     * by position.
     */
    public static int category_bands = R.string.category_bands;
    public static int category_free_weights = R.string.category_free_weights;
    public static int category_bars_and_benches = R.string.category_bars_and_benches;
    public static int category_cable_machines = R.string.category_cable_machines;
    public static int category_weight_machines = R.string.category_weight_machines;
    /**
     * The title of the OTHER category, a different string from the item label other further down.
     */
    public static int category_other = R.string.category_other;
    /**
     * From here each field has an icon field of the same name in EquipmentIcons.
     */
    public static int abs_crunch_machine = R.string.abs_crunch_machine;
    public static int ball = R.string.ball;
    public static int barbell = R.string.barbell;
    public static int bench = R.string.bench;
    public static int ez_bar = R.string.ez_bar;
    public static int biceps_machine = R.string.biceps_machine;
    public static int crossover_cable_machine = R.string.crossover_cable_machine;
    public static int crunch_bench = R.string.crunch_bench;
    public static int delt_machine = R.string.delt_machine;
    public static int dumbbells = R.string.dumbbells;
    public static int fly_machine = R.string.fly_machine;
    public static int hip_abduction_machine = R.string.hip_abduction_machine;
    public static int hip_adduction_machine = R.string.hip_adduction_machine;
    public static int incl_bench = R.string.incl_bench;
    public static int jump_rope = R.string.jump_rope;
    public static int kettlebell = R.string.kettlebell;
    public static int landmine = R.string.landmine;
    public static int lat_machine = R.string.lat_machine;
    public static int leg_curl = R.string.leg_curl;
    public static int seated_leg_curl = R.string.seated_leg_curl;
    public static int leg_extension = R.string.leg_extension;
    public static int loop_band = R.string.loop_band;
    public static int leg_press = R.string.leg_press;
    /**
     * Its own string, separate from leg_press.
     */
    public static int leg_press_45 = R.string.leg_press_45;
    /**
     * The item "other", not the category title.
     */
    public static int other = R.string.other;
    public static int plyo_box = R.string.plyo_box;
    public static int power_band = R.string.power_band;
    public static int preacher_curl_bench = R.string.preacher_curl_bench;
    public static int pull_up = R.string.pull_up;
    public static int pulley_machine = R.string.pulley_machine;
    public static int plate = R.string.plate;
    public static int roller = R.string.roller;
    public static int t_bar_row = R.string.t_bar_row;
    public static int rack = R.string.rack;
    public static int stability_ball = R.string.stability_ball;
    public static int shoulder_press_machine = R.string.shoulder_press_machine;
    public static int seated_row_machine = R.string.seated_row_machine;
    public static int smith_machine = R.string.smith_machine;
    public static int trap_bar = R.string.trap_bar;
    public static int triceps_dip_machine = R.string.triceps_dip_machine;
    public static int wheel_rollout = R.string.wheel_rollout;
    public static int yoga_mat = R.string.yoga_mat;
    public static int chest_press = R.string.chest_press;
    /**
     * The last equipment name, matching the last icon.
     */
    public static int chair = R.string.chair;
}
