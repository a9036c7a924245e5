/*
 * Maps each exercise equipment type to two Int resource ids, one for its icon and one for its
 * label. EquipmentSectionsMapper calls both for every item it builds: it passes the label id to
 * the resource provider to get the title, and passes the icon id straight through as the item
 * image. Both lookups are plain when expressions with no shared state, so the order of calls does
 * not matter.
 */
package app.workout.equipment

import app.workout.ExerciseType
import equipment.res.EquipmentLabels

/**
 * Holds no fields and reads nothing beyond its arguments, so one instance can serve any number of
 * callers.
 */
class EquipmentMapper {

    /**
     * Returns the icon resource id for the given type. The when is used as an expression with no
     * else branch, so adding a new ExerciseType value stops compilation until that value gets an
     * icon here.
     */
    fun getIconRes(workoutEquipment: ExerciseType): Int {
        return when (workoutEquipment) {
            // Branch order carries no meaning, since each type matches exactly one branch. The
            // list follows the same sequence as the label table below, so the two can be compared
            // line by line.
            ExerciseType.ABS_CRUNCH_MACHINE -> equipment.res.EquipmentIcons.abs_crunch_machine
            ExerciseType.BALL -> equipment.res.EquipmentIcons.ball
            ExerciseType.BARBELL -> equipment.res.EquipmentIcons.barbell
            ExerciseType.BENCH -> equipment.res.EquipmentIcons.bench
            ExerciseType.EZ_BAR -> equipment.res.EquipmentIcons.ez_bar
            ExerciseType.BICEPS_MACHINE -> equipment.res.EquipmentIcons.biceps_machine
            ExerciseType.CROSSOVER_CABLE_MACHINE -> equipment.res.EquipmentIcons.crossover_cable_machine
            ExerciseType.CRUNCH_BENCH -> equipment.res.EquipmentIcons.crunch_bench
            ExerciseType.DELT_MACHINE -> equipment.res.EquipmentIcons.delt_machine
            ExerciseType.DUMBBELLS -> equipment.res.EquipmentIcons.dumbbells
            ExerciseType.FLY_MACHINE -> equipment.res.EquipmentIcons.fly_machine
            ExerciseType.HIP_ABDUCTION_MACHINE -> equipment.res.EquipmentIcons.hip_abduction_machine
            ExerciseType.HIP_ADDUCTION_MACHINE -> equipment.res.EquipmentIcons.hip_adduction_machine
            ExerciseType.INCL_BENCH -> equipment.res.EquipmentIcons.incl_bench
            ExerciseType.JUMP_ROPE -> equipment.res.EquipmentIcons.jump_rope
            ExerciseType.KETTLEBELL -> equipment.res.EquipmentIcons.kettlebell
            ExerciseType.LANDMINE -> equipment.res.EquipmentIcons.landmine
            ExerciseType.LAT_MACHINE -> equipment.res.EquipmentIcons.lat_machine
            ExerciseType.LEG_CURL -> equipment.res.EquipmentIcons.leg_curl
            ExerciseType.SEATED_LEG_CURL -> equipment.res.EquipmentIcons.seated_leg_curl
            ExerciseType.LEG_EXTENSION -> equipment.res.EquipmentIcons.leg_extension
            ExerciseType.LOOP_BAND -> equipment.res.EquipmentIcons.loop_band
            ExerciseType.LEG_PRESS -> equipment.res.EquipmentIcons.leg_press
            ExerciseType.LEG_PRESS_45 -> equipment.res.EquipmentIcons.leg_press_45
            // OTHER and UNKNOWN both resolve to the same other icon, so an UNKNOWN item looks the
            // same as an OTHER item in the list.
            ExerciseType.OTHER -> equipment.res.EquipmentIcons.other
            ExerciseType.PLYO_BOX -> equipment.res.EquipmentIcons.plyo_box
            ExerciseType.POWER_BAND -> equipment.res.EquipmentIcons.power_band
            ExerciseType.PREACHER_CURL_BENCH -> equipment.res.EquipmentIcons.preacher_curl_bench
            ExerciseType.PULL_UP -> equipment.res.EquipmentIcons.pull_up
            ExerciseType.PULLEY_MACHINE -> equipment.res.EquipmentIcons.pulley_machine
            ExerciseType.PLATE -> equipment.res.EquipmentIcons.plate
            ExerciseType.ROLLER -> equipment.res.EquipmentIcons.roller
            ExerciseType.T_BAR_ROW -> equipment.res.EquipmentIcons.t_bar_row
            ExerciseType.RACK -> equipment.res.EquipmentIcons.rack
            ExerciseType.STABILITY_BALL -> equipment.res.EquipmentIcons.stability_ball
            ExerciseType.SHOULDER_PRESS_MACHINE -> equipment.res.EquipmentIcons.shoulder_press_machine
            ExerciseType.SEATED_ROW_MACHINE -> equipment.res.EquipmentIcons.seated_row_machine
            ExerciseType.SMITH_MACHINE -> equipment.res.EquipmentIcons.smith_machine
            ExerciseType.TRAP_BAR -> equipment.res.EquipmentIcons.trap_bar
            ExerciseType.TRICEPS_DIP_MACHINE -> equipment.res.EquipmentIcons.triceps_dip_machine
            // UNKNOWN has no picture of its own and borrows the other icon; giving it a separate
            // one means changing only this branch.
            ExerciseType.UNKNOWN -> equipment.res.EquipmentIcons.other
            ExerciseType.WHEEL_ROLLOUT -> equipment.res.EquipmentIcons.wheel_rollout
            ExerciseType.YOGA_MAT -> equipment.res.EquipmentIcons.yoga_mat
            ExerciseType.CHEST_PRESS -> equipment.res.EquipmentIcons.chest_press
            // CHAIR is the last branch here. A value added to ExerciseType needs an entry in this
            // table and a matching one in getLabelRes, because each function fails to compile on
            // its own without it.
            ExerciseType.CHAIR -> equipment.res.EquipmentIcons.chair
        }
    }

    /**
     * Returns the string resource id for the type's name. EquipmentSectionsMapper resolves this id
     * into the item title, and the items in each section are sorted by that title.
     */
    fun getLabelRes(workoutEquipment: ExerciseType): Int {
        // Like getIconRes, this when must cover every ExerciseType value, so the compiler flags
        // any type that is missing a label.
        return when (workoutEquipment) {
            ExerciseType.ABS_CRUNCH_MACHINE -> EquipmentLabels.abs_crunch_machine
            ExerciseType.BALL -> EquipmentLabels.ball
            ExerciseType.BARBELL -> EquipmentLabels.barbell
            ExerciseType.BENCH -> EquipmentLabels.bench
            ExerciseType.EZ_BAR -> EquipmentLabels.ez_bar
            ExerciseType.BICEPS_MACHINE -> EquipmentLabels.biceps_machine
            ExerciseType.CROSSOVER_CABLE_MACHINE -> EquipmentLabels.crossover_cable_machine
            ExerciseType.CRUNCH_BENCH -> EquipmentLabels.crunch_bench
            ExerciseType.DELT_MACHINE -> EquipmentLabels.delt_machine
            ExerciseType.DUMBBELLS -> EquipmentLabels.dumbbells
            ExerciseType.FLY_MACHINE -> EquipmentLabels.fly_machine
            ExerciseType.HIP_ABDUCTION_MACHINE -> EquipmentLabels.hip_abduction_machine
            ExerciseType.HIP_ADDUCTION_MACHINE -> EquipmentLabels.hip_adduction_machine
            ExerciseType.INCL_BENCH -> EquipmentLabels.incl_bench
            ExerciseType.JUMP_ROPE -> EquipmentLabels.jump_rope
            ExerciseType.KETTLEBELL -> EquipmentLabels.kettlebell
            ExerciseType.LANDMINE -> EquipmentLabels.landmine
            ExerciseType.LAT_MACHINE -> EquipmentLabels.lat_machine
            ExerciseType.LEG_CURL -> EquipmentLabels.leg_curl
            ExerciseType.SEATED_LEG_CURL -> EquipmentLabels.seated_leg_curl
            ExerciseType.LEG_EXTENSION -> EquipmentLabels.leg_extension
            ExerciseType.LOOP_BAND -> EquipmentLabels.loop_band
            ExerciseType.LEG_PRESS -> EquipmentLabels.leg_press
            ExerciseType.LEG_PRESS_45 -> EquipmentLabels.leg_press_45
            // OTHER uses the generic other label, and UNKNOWN below points at the same resource,
            // so both types show the same title.
            ExerciseType.OTHER -> EquipmentLabels.other
            ExerciseType.PLYO_BOX -> EquipmentLabels.plyo_box
            ExerciseType.POWER_BAND -> EquipmentLabels.power_band
            ExerciseType.PREACHER_CURL_BENCH -> EquipmentLabels.preacher_curl_bench
            ExerciseType.PULL_UP -> EquipmentLabels.pull_up
            ExerciseType.PULLEY_MACHINE -> EquipmentLabels.pulley_machine
            ExerciseType.PLATE -> EquipmentLabels.plate
            ExerciseType.ROLLER -> EquipmentLabels.roller
            ExerciseType.T_BAR_ROW -> EquipmentLabels.t_bar_row
            ExerciseType.RACK -> EquipmentLabels.rack
            ExerciseType.STABILITY_BALL -> EquipmentLabels.stability_ball
            ExerciseType.SHOULDER_PRESS_MACHINE -> EquipmentLabels.shoulder_press_machine
            ExerciseType.SEATED_ROW_MACHINE -> EquipmentLabels.seated_row_machine
            ExerciseType.SMITH_MACHINE -> EquipmentLabels.smith_machine
            ExerciseType.TRAP_BAR -> EquipmentLabels.trap_bar
            ExerciseType.TRICEPS_DIP_MACHINE -> EquipmentLabels.triceps_dip_machine
            // UNKNOWN reuses the other label, so once resolved its title is identical to the title
            // for OTHER.
            ExerciseType.UNKNOWN -> EquipmentLabels.other
            ExerciseType.WHEEL_ROLLOUT -> EquipmentLabels.wheel_rollout
            ExerciseType.YOGA_MAT -> EquipmentLabels.yoga_mat
            ExerciseType.CHEST_PRESS -> EquipmentLabels.chest_press
            // CHAIR closes the table. Both whens here are expressions returned directly, so no
            // value can fall through to a default id.
            ExerciseType.CHAIR -> EquipmentLabels.chair

        }
    }
}
