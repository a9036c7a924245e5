/*
 * Holds string resource ids in mutable static fields, each copied from the generated R.string
 * value when the class is first initialized. Because none is final, none is a compile-time
 * constant: Java switch labels and annotation arguments cannot use them, and an assignment
 * anywhere changes what every later reader gets. Several names look alike but point at different
 * resources, so choose a field by its right-hand side, not its name.
 */
package app.settings3;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class UiStrings {
    public static int workout_duration_minutes = R.string.workout_duration_minutes;
    /**
     * level_beginner, level_intermediate and level_advanced are separate resources from BEGINNER,
     * INTERMEDIATE and ADVANCED further down, so editing one set's text leaves the other
     * unchanged.
     */
    public static int level_beginner = R.string.level_beginner;
    public static int level_intermediate = R.string.level_intermediate;
    public static int level_advanced = R.string.level_advanced;
    public static int workout_schedule_times = R.string.workout_schedule_times;
    public static int location_gym = R.string.location_gym;
    public static int location_home = R.string.location_home;
    public static int workout_plan_calisthenics = R.string.workout_plan_calisthenics;
    public static int workout_plan_default = R.string.workout_plan_default;
    public static int homeSectionTitle = R.string.home_section_title;
    public static int homeSectionHint = R.string.home_section_hint;
    public static int defaultPlanTitle = R.string.default_plan_title;
    public static int calisthenicsPlanTitle = R.string.calisthenics_plan_title;
    public static int gymSectionTitle = R.string.gym_section_title;
    public static int gymSectionHint = R.string.gym_section_hint;
    /**
     * Each reset text comes as a plain and a from-calisthenics variant, for title and description
     * alike, giving four separate ids.
     */
    public static int resetFromCalisthenicsDescription = R.string.reset_from_calisthenics_description;
    public static int resetDescription = R.string.reset_description;
    public static int resetFromCalisthenicsTitle = R.string.reset_from_calisthenics_title;
    public static int resetTitle = R.string.reset_title;
    public static int account = R.string.account;
    public static int scienceBehind = R.string.science_behind;
    public static int privacyPolicy = R.string.privacy_policy;
    public static int termsAndConditions = R.string.terms_and_conditions;
    public static int contact = R.string.contact;
    public static int manageSubscription = R.string.manage_subscription;
    public static int from_your_settings = R.string.from_your_settings;
    public static int unsubscribe = R.string.unsubscribe;
    public static int contact_us = R.string.contact_us;
    public static int billing_question = R.string.billing_question;
    public static int expireDateLabel = R.string.expire_date_label;
    public static int cardLabel = R.string.card_label;
    /**
     * trialPriceLabel and priceLabel read trial_price_label and price_label, while
     * TRIAL_PRICE_LABEL and PRICE_LABEL below read the _format resources, so the two pairs are not
     * interchangeable.
     */
    public static int trialPriceLabel = R.string.trial_price_label;
    public static int priceLabel = R.string.price_label;
    public static int trialEndDateLabel = R.string.trial_end_date_label;
    public static int trialNote = R.string.trial_note;
    public static int nextPaymentTrialFormat = R.string.next_payment_trial_format;
    public static int nextPaymentFormat = R.string.next_payment_format;
    /**
     * WEB_TRIAL_STATUS, WEB_STATUS and APP_STATUS are three distinct resources; none of these
     * fields falls back to another.
     */
    public static int WEB_TRIAL_STATUS = R.string.web_trial_status;
    public static int WEB_STATUS = R.string.web_status;
    public static int APP_STATUS = R.string.app_status;
    public static int TRIAL_PRICE_LABEL = R.string.trial_price_label_format;
    public static int PRICE_LABEL = R.string.price_label_format;
    public static int DURATION_SUBTITLE = R.string.duration_subtitle;
    public static int DURATION_SUFFIX = R.string.duration_suffix;
    public static int SCHEDULE_SUBTITLE = R.string.schedule_subtitle;
    public static int BEGINNER = R.string.beginner;
    public static int INTERMEDIATE = R.string.intermediate;
    public static int ADVANCED = R.string.advanced;
    /**
     * title and description hold the generic R.string.title and R.string.description, apart from
     * the more specific ids here such as resetTitle and spotlightDescription.
     */
    public static int title = R.string.title;
    public static int changeWorkoutPlan = R.string.change_workout_plan;
    public static int cancel = R.string.cancel;
    public static int spotlightTitle = R.string.spotlight_title;
    public static int spotlightDescription = R.string.spotlight_description;
    public static int description = R.string.description;
    public static int emailSent = R.string.email_sent;
    public static int openEmail = R.string.open_email;
}
