/*
 * Holds drawable resource ids as public static int fields, each set once, when the class is
 * loaded, from the R.drawable entry whose name is the field's name in lower case. The class is
 * abstract and has no other members, so it is only read through its static fields, and a value
 * assigned to a field changes it for every reader.
 */
package app.onboarding;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class DrawableRes {
    /**
     * Five body types, skinny to extra, each with an _IMAGE and an _ICON id that point at
     * different drawables.
     */
    public static int BODY_TYPE_SKINNY_IMAGE = R.drawable.body_type_skinny_image;
    public static int BODY_TYPE_SKINNY_ICON = R.drawable.body_type_skinny_icon;
    public static int BODY_TYPE_AVERAGE_IMAGE = R.drawable.body_type_average_image;
    public static int BODY_TYPE_AVERAGE_ICON = R.drawable.body_type_average_icon;
    public static int BODY_TYPE_MUSCULAR_IMAGE = R.drawable.body_type_muscular_image;
    public static int BODY_TYPE_MUSCULAR_ICON = R.drawable.body_type_muscular_icon;
    public static int BODY_TYPE_SLIGHTLY_EXTRA_IMAGE = R.drawable.body_type_slightly_extra_image;
    public static int BODY_TYPE_SLIGHTLY_EXTRA_ICON = R.drawable.body_type_slightly_extra_icon;
    public static int BODY_TYPE_EXTRA_IMAGE = R.drawable.body_type_extra_image;
    public static int BODY_TYPE_EXTRA_ICON = R.drawable.body_type_extra_icon;
    /**
     * From here the names mix camelCase and snake_case, but each still matches its drawable with
     * the words joined by underscores.
     */
    public static int resolutionIcon = R.drawable.resolution_icon;
    public static int firstReviewerImage = R.drawable.first_reviewer_image;
    public static int secondReviewerImage = R.drawable.second_reviewer_image;
    public static int thirdReviewerImage = R.drawable.third_reviewer_image;
    public static int reviewBadge = R.drawable.review_badge;
    /**
     * The back arrow that OnboardingSettingsScaffold shows in its top row.
     */
    public static int ic_back = R.drawable.ic_back;
    public static int bodyAreasOverlay = R.drawable.body_areas_overlay;
    public static int bodyFemale = R.drawable.body_female;
    public static int bodyMale = R.drawable.body_male;
    public static int close = R.drawable.close;
    /**
     * Plan pictures: calisthenics for each gender, then the same five goals for female and for
     * male.
     */
    public static int plan_calisthenics_female = R.drawable.plan_calisthenics_female;
    public static int plan_calisthenics_male = R.drawable.plan_calisthenics_male;
    public static int plan_female_gain_muscle = R.drawable.plan_female_gain_muscle;
    public static int plan_female_lose_weight = R.drawable.plan_female_lose_weight;
    public static int plan_female_get_active = R.drawable.plan_female_get_active;
    public static int plan_female_stay_healthy = R.drawable.plan_female_stay_healthy;
    public static int plan_female_decrease_body_fat = R.drawable.plan_female_decrease_body_fat;
    public static int plan_male_gain_muscle = R.drawable.plan_male_gain_muscle;
    public static int plan_male_lose_weight = R.drawable.plan_male_lose_weight;
    public static int plan_male_get_active = R.drawable.plan_male_get_active;
    public static int plan_male_stay_healthy = R.drawable.plan_male_stay_healthy;
    public static int plan_male_decrease_body_fat = R.drawable.plan_male_decrease_body_fat;
    /**
     * These numbered avatars are separate drawables from the three reviewer images above.
     */
    public static int review_avatar_1 = R.drawable.review_avatar_1;
    public static int review_avatar_2 = R.drawable.review_avatar_2;
    public static int review_avatar_3 = R.drawable.review_avatar_3;
    public static int fitness_goal_image_1 = R.drawable.fitness_goal_image_1;
    public static int fitness_goal_image_2 = R.drawable.fitness_goal_image_2;
    public static int fitness_goal_image_3 = R.drawable.fitness_goal_image_3;
    /**
     * Read from calisthenics_female and calisthenics_default, not from the plan_calisthenics_
     * pictures above.
     */
    public static int calisthenicsFemale = R.drawable.calisthenics_female;
    public static int calisthenicsDefault = R.drawable.calisthenics_default;
}
