/*
 * Holds the string resource ids for the streak explanation texts as static int fields, each copied
 * from the generated R.string class when this class is initialised. The understand section has a
 * header and three title and description pairs. The maintain section has a header, seven pairs and
 * a highlighted term. The meter section has a header, intro and description, and the curve section
 * has an intro, a description and three pairs. Three health day labels close the list.
 */
package streaks;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StreakStrings {
    /**
     * These fields are static but not final, so they are not compile-time constants. Java callers
     * therefore read each one at run time and see whatever it holds then, not a value inlined when
     * they were compiled.
     */
    public static int understandHeader = R.string.understand_header;
    public static int understandFirstTitle = R.string.understand_first_title;
    public static int understandFirstDescription = R.string.understand_first_description;
    public static int understandSecondTitle = R.string.understand_second_title;
    public static int understandSecondDescription = R.string.understand_second_description;
    public static int understandThirdTitle = R.string.understand_third_title;
    public static int understandThirdDescription = R.string.understand_third_description;
    public static int maintainHeader = R.string.maintain_header;
    public static int maintainFirstTitle = R.string.maintain_first_title;
    public static int maintainFirstDescription = R.string.maintain_first_description;
    /**
     * Although declared among the maintain entries, this field is an independent id, and its
     * position in the list has no effect on its value.
     */
    public static int highlightedTerm = R.string.highlighted_term;
    public static int maintainSecondTitle = R.string.maintain_second_title;
    public static int maintainSecondDescription = R.string.maintain_second_description;
    public static int maintainThirdTitle = R.string.maintain_third_title;
    public static int maintainThirdDescription = R.string.maintain_third_description;
    public static int maintainFourthTitle = R.string.maintain_fourth_title;
    public static int maintainFourthDescription = R.string.maintain_fourth_description;
    public static int maintainFifthTitle = R.string.maintain_fifth_title;
    public static int maintainFifthDescription = R.string.maintain_fifth_description;
    public static int maintainSixthTitle = R.string.maintain_sixth_title;
    public static int maintainSixthDescription = R.string.maintain_sixth_description;
    public static int maintainSeventhTitle = R.string.maintain_seventh_title;
    public static int maintainSeventhDescription = R.string.maintain_seventh_description;
    /**
     * The meter fields have a header, while the curve fields below start from an intro with none.
     */
    public static int meterHeader = R.string.meter_header;
    public static int meterIntro = R.string.meter_intro;
    public static int meterDescription = R.string.meter_description;
    public static int curveIntro = R.string.curve_intro;
    public static int curveDescription = R.string.curve_description;
    public static int curveFirstTitle = R.string.curve_first_title;
    public static int curveFirstDescription = R.string.curve_first_description;
    public static int curveSecondTitle = R.string.curve_second_title;
    public static int curveSecondDescription = R.string.curve_second_description;
    public static int curveThirdTitle = R.string.curve_third_title;
    public static int curveThirdDescription = R.string.curve_third_description;
    /**
     * These three fields keep the snake_case of their resource names, so callers refer to them in
     * that form rather than in camelCase.
     */
    public static int health_day_singular = R.string.health_day_singular;
    public static int health_day_plural = R.string.health_day_plural;
    public static int health_day_label = R.string.health_day_label;
}
