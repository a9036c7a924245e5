/*
 * Serves as a plan source that returns one of two fixed sample analysis results instead of
 * computing one from input. createPlan builds the female sample for FEMALE and the male sample for
 * every other value, and each call constructs new result objects from literals. No state is kept
 * between calls, so calls can come in any order. The two samples differ in the name in their
 * greeting text, their gender, and their body, energy and roadmap numbers. Their advice text,
 * workout model, nutrition plan, roadmap type and timestamp are the same.
 */
package app.quadevio.data;

import app.quadevio.ActivityLevel;
import app.quadevio.QuadeVioAnalysisResult;
import app.quadevio.QuadeVioBounds;
import app.quadevio.QuadeVioComponentMasses;
import app.quadevio.QuadeVioComponentPercentages;
import app.quadevio.QuadeVioFmiReferenceRangeBounds;
import app.quadevio.RoadmapType;
import app.quadevio.QuadeVioLmiReferenceRangeBounds;
import app.quadevio.QuadeVioMacronutrients;
import app.quadevio.QuadeVioNutritionSummary;
import app.quadevio.QuadeVioRoadmapData;
import app.quadevio.QuadeVioRoadmapPoint;
import app.quadevio.QuadeVioSummary;
import app.quadevio.NutritionPlan;
import app.quadevio.TypesOfWorkoutsModel;
import app.quadevio.source.PlanSource;
import app.fitness.FitnessGoal;
import app.fitness.Gender;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Generates a hardcoded {@link QuadeVioAnalysisResult} based on the user's gender.
 */
public final class PlanGenerator implements PlanSource {

    /**
     * Holds the male sample, whose figures agree with one another. The seven component percentages
     * 0+69+5+14+0+0+12 add up to 100, and the component masses 70.39+5+14.2+12.2 add up to 101.79,
     * close to the 102.0 weight. The unlabelled 14553 and 758835 are 2079 times 7 and 2079 times
     * 365. Daily calories of 2929 less the delta of 586 give the lower threshold of 2343. In the
     * roadmap, 147840 divided by that 586 is about 252.3, stored as 252.
     */
    private final QuadeVioAnalysisResult malePlan() {
        // Arguments are positional, and the inline labels are the only guide to which slot each
        // value fills. Inserting, dropping or reordering one shifts every later value into the
        // wrong slot, and this can still compile wherever neighbouring types match. The roadmap
        // points rise in their first field through 0, 90 and 210, while their weight falls from
        // the 102.0 starting weight to 95.11 and then 82.7.
        return new QuadeVioAnalysisResult(
                // Main Summary
                new QuadeVioSummary(
                        "Joe, it\u2019s time to find some balance. To hit your body composition goals, you could benefit from dropping to healthy ranges of fat mass. Need help? Vantro can support you along the way!",
                        "Create a safe and sustainable plan for consuming less calories than you burn each day. Need help with this? Vantro will cook up just the right strategy for you!",
                        "Watch out for excessive stress. Not only does it impede muscle growth, but it also promotes fat storage around your gut and organs."
                ),
                // Training Summary
                new QuadeVioSummary(
                        "Joe, to feel your absolute best, you need to start slow and increase the intensity gradually.",
                        "Aim for a well-rounded routine: 150 minutes of moderate-intensity aerobic activity and 2\u20133 strength-training sessions per week.",
                        "Workouts that make you feel overly tired or hungry \u2014 both can lead to overeating. Be especially careful of evening workouts."
                ),
                // Types of Workouts
                new TypesOfWorkoutsModel(
                        "Combinations of low-intensity and moderate workouts (e.g., cycling), strength (lifting, power yoga), HIIT, bodyweight exercises, and up to 8 km/day of walking.",
                        "40-60",
                        "2-3"
                ),
                // Nutrition Summary
                new QuadeVioNutritionSummary(
                        CollectionsKt.listOf(
                                "Monitor protein intake.",
                                "Fast intermittently on non-exercise days.",
                                "Cut down on carbs and fats."
                        ),
                        CollectionsKt.listOf(
                                "Use food as a reward or compensation for training."
                        )
                ),
                null,
                null,
                // Age
                36,
                // Height
                175,
                // Gender
                Gender.MALE,
                "",
                // Activity Level
                ActivityLevel.SEDENTARY,
                // Fitness Goal
                FitnessGoal.LOSE_WEIGHT,
                // Mass Composition Percentage Quadevio Component Percentages
                new QuadeVioComponentPercentages(
                        0.0,
                        69.0,
                        5.0,
                        14.0,
                        0.0,
                        0.0,
                        12.0
                ),
                // Weight
                102.0,
                // Mass Composition Normalized to Weight Quadevio Component Masses
                new QuadeVioComponentMasses(
                        0.0,
                        70.39,
                        5.0,
                        0.0,
                        14.2,
                        0.0,
                        12.2
                ),
                21.2,
                "FITNESS",
                // LMI Reference Range
                new QuadeVioLmiReferenceRangeBounds(
                        new QuadeVioBounds(13.0, 18.0),
                        new QuadeVioBounds(18.0, 20.0),
                        new QuadeVioBounds(20.0, 23.0),
                        new QuadeVioBounds(23.0, 26.0)
                ),
                // LMI
                9.5,
                // LMI Level
                "VERY_HIGH",
                // FMI Reference Range
                new QuadeVioFmiReferenceRangeBounds(
                        new QuadeVioBounds(null, 2.0),
                        new QuadeVioBounds(2.0, 3.0),
                        new QuadeVioBounds(3.0, 6.0),
                        new QuadeVioBounds(6.0, 9.0),
                        new QuadeVioBounds(9.0, 12.0)
                ),
                2079,
                14553,
                758835,
                289,
                // Nutrition Plan
                NutritionPlan.CUTTING,
                // Daily Calories
                Integer.valueOf(2929),
                // Nutrition Plan Daily Calories Delta
                Integer.valueOf(586),
                // Nutrition Plan Daily Calories LOWER Threshold
                Integer.valueOf(2343),
                // Nutrition Plan Macronutrients
                new QuadeVioMacronutrients(263, 175, 65),
                // Body Scan Goal
                RoadmapType.WEIGHT_LOSS,
                // Roadmap Data
                new QuadeVioRoadmapData(
                        null,
                        Double.valueOf(19.18),
                        Integer.valueOf(147840),
                        Integer.valueOf(586),
                        Integer.valueOf(252),
                        Integer.valueOf(422400),
                        Integer.valueOf(2365),
                        Integer.valueOf(321),
                        Double.valueOf(15.0),
                        false,
                        null,
                        Double.valueOf(82.78),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        CollectionsKt.listOf(
                                new QuadeVioRoadmapPoint(0, 5.0, 102.0, "first_point"),
                                new QuadeVioRoadmapPoint(90, 4.1, 95.11, "first_point"),
                                new QuadeVioRoadmapPoint(210, 2.5, 82.7, "first_point")
                        )
                ),
                // Timestamp (ms)
                1692262740000L
        );
    }

    /**
     * Holds the female sample, built the same way with its own figures. The percentages 63+13+20+4
     * add up to 100. The masses 47.9+9.89+15.2+2.99 add up to 75.98, the weight the first roadmap
     * point starts from. The unlabelled 10808 and 563560 are 1544 times 7 and 1544 times 365.
     * Daily calories of 2176 less the 436 delta give the 1740 lower threshold, and the roadmap's
     * 100100 divided by 436 is about 229.6, stored as 230.
     */
    private final QuadeVioAnalysisResult femalePlan() {
        // The roadmap arguments here are bare literals, where the male sample wraps them in
        // Integer.valueOf and Double.valueOf; whatever the parameter types, both forms pass the
        // same values. In both samples the LMI bands are contiguous, each starting where the one
        // before ends: here 10 to 13, 13 to 17, 17 to 18.6 and 18.6 to 21.5. The FMI list opens
        // with a band whose lower end is null, so that band has no floor.
        return new QuadeVioAnalysisResult(
                // Main Summary
                new QuadeVioSummary(
                        "Jane, it\u2019s time to find some balance. To hit your body composition goals, you could benefit from dropping to healthy ranges of fat mass. Need help? Vantro can support you along the way!",
                        "Create a safe and sustainable plan for consuming less calories than you burn each day. Need help with this? Vantro will cook up just the right strategy for you!",
                        "Watch out for excessive stress. Not only does it impede muscle growth, but it also promotes fat storage around your gut and organs."
                ),
                // Training Summary
                new QuadeVioSummary(
                        "Jane, to feel your absolute best, you need to start slow and increase the intensity gradually.",
                        "Aim for a well-rounded routine: 150 minutes of moderate-intensity aerobic activity and 2\u20133 strength-training sessions per week.",
                        "Workouts that make you feel overly tired or hungry \u2014 both can lead to overeating. Be especially careful of evening workouts."
                ),
                // Types of Workouts
                new TypesOfWorkoutsModel(
                        "Combinations of low-intensity and moderate workouts (e.g., cycling), strength (lifting, power yoga), HIIT, bodyweight exercises, and up to 8 km/day of walking.",
                        "40-60",
                        "2-3"
                ),
                // Nutrition Summary
                new QuadeVioNutritionSummary(
                        CollectionsKt.listOf(
                                "Monitor protein intake.",
                                "Fast intermittently on non-exercise days.",
                                "Cut down on carbs and fats."
                        ),
                        CollectionsKt.listOf(
                                "Use food as a reward or compensation for training."
                        )
                ),
                null,
                null,
                // Age
                35,
                // Height
                162,
                // Gender
                Gender.FEMALE,
                "",
                // Activity Level
                ActivityLevel.SEDENTARY,
                // Fitness Goal
                FitnessGoal.LOSE_WEIGHT,
                // Mass Composition Percentage Quadevio Component Percentages
                new QuadeVioComponentPercentages(
                        0.0,
                        63.0,
                        13.0,
                        20.0,
                        0.0,
                        0.0,
                        4.0
                ),
                // Weight
                75.74,
                // Mass Composition Normalized to Weight Quadevio Component Masses
                new QuadeVioComponentMasses(
                        0.0,
                        47.9,
                        9.89,
                        0.0,
                        15.2,
                        0.0,
                        2.99
                ),
                17.6,
                "FITNESS",
                // LMI Reference Range
                new QuadeVioLmiReferenceRangeBounds(
                        new QuadeVioBounds(10.0, 13.0),
                        new QuadeVioBounds(13.0, 17.0),
                        new QuadeVioBounds(17.0, 18.6),
                        new QuadeVioBounds(18.6, 21.5)
                ),
                // LMI
                10.3,
                // LMI Level
                "HIGH",
                // FMI Reference Range
                new QuadeVioFmiReferenceRangeBounds(
                        new QuadeVioBounds(null, 2.0),
                        new QuadeVioBounds(2.0, 3.0),
                        new QuadeVioBounds(3.0, 6.0),
                        new QuadeVioBounds(6.0, 9.0),
                        new QuadeVioBounds(9.0, 12.0)
                ),
                1544,
                10808,
                563560,
                215,
                // Nutrition Plan
                NutritionPlan.CUTTING,
                // Daily Calories
                Integer.valueOf(2176),
                // Nutrition Plan Daily Calories Delta
                Integer.valueOf(436),
                // Nutrition Plan Daily Calories LOWER Threshold
                Integer.valueOf(1740),
                // Nutrition Plan Macronutrients
                new QuadeVioMacronutrients(192, 130, 50),
                // Body Scan Goal
                RoadmapType.WEIGHT_LOSS,
                // Roadmap Data
                new QuadeVioRoadmapData(
                        null,
                        13.0,
                        100100,
                        436,
                        230,
                        286000,
                        1601,
                        217,
                        15.0,
                        false,
                        null,
                        63.0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        CollectionsKt.listOf(
                                new QuadeVioRoadmapPoint(0, 5.0, 75.98, "first_point"),
                                new QuadeVioRoadmapPoint(90, 4.1, 70.4, "first_point"),
                                new QuadeVioRoadmapPoint(210, 2.5, 63.0, "first_point")
                        )
                ),
                // Timestamp (ms)
                1692262740000L
        );
    }

    // Anything other than FEMALE gets the male sample plan
    @Override
    public Object createPlan(Gender gender, Continuation<? super QuadeVioAnalysisResult> continuation) {
        // Selection is a plain reference equality test, so FEMALE gets the female sample, while
        // MALE, any other constant and null all get the male one. The continuation is never used.
        // Returning the finished result directly, rather than the suspension marker, tells a
        // Kotlin caller the call completed without suspending.
        return gender == Gender.FEMALE ? femalePlan() : malePlan();
    }
}
