/*
 * Turns onboarding actions into analytics events and sends them through one injected dispatcher.
 * Each public method builds one event and passes it to dispatch, and most events carry
 * Destination.ONBOARDING as their source. The class keeps no state between calls, so the methods
 * can be called in any order. Raw age, height and weight values are first put into coarse range
 * enums by private lookups. App-side gender and goal enums are mapped onto analytics enums.
 */
package app.onboarding

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.analytics.events.AgeTapEvent
import app.analytics.events.AgeUpdateEvent
import app.analytics.events.ChangeGoalTapEvent
import app.analytics.events.GenderTapEvent
import app.analytics.events.GenderUpdateEvent
import app.analytics.events.GoalUpdateEvent
import app.analytics.events.HeightTapEvent
import app.analytics.events.HeightUpdateEvent
import app.analytics.events.WeightTapEvent
import app.analytics.events.WeightUpdateEvent
import app.analytics.model.AgeGroup
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.analytics.model.FitnessGoal
import app.analytics.model.Gender2
import app.analytics.model.HeightRange
import app.analytics.model.OnboardingOption
import app.analytics.model.PermissionName
import app.analytics.model.PlanFeature
import app.analytics.model.WeightRange
import app.fitness.Gender
import app.fitness.FitnessGoal as Goal
import app.sync.events.OnboardingCompletedEvent
import app.sync.events.PermissionRequestEvent
import kotlin.math.floor

/**
 * The dispatcher is the only field. Expression-bodied methods return whatever dispatch returns,
 * while trackScreenResult and trackGenderSelected are block-bodied and return Unit.
 */
class OnboardingAnalytics(private val tracker: EventDispatcher) {
    fun trackOnboardingStarted() =
        tracker.dispatch(AgeTapEvent(Destination.ONBOARDING))

    /**
     * The exact age is never sent: findAgeGroup turns it into a bucket, so an age of 30 is
     * reported as AGE_26_35.
     */
    fun trackAgeSelected(age: Int) =
        tracker.dispatch(AgeUpdateEvent(Destination.ONBOARDING, findAgeGroup(age)))

    /**
     * Wraps the single option in a one-element list and delegates, so single and multiple answers
     * produce the same OnboardingScreenResult shape.
     */
    fun trackScreenResult(screenName: AnalyticsScreen, screenResult: OnboardingOption) {
        trackScreenResults(screenName = screenName, screenResult = listOf(screenResult))
    }

    fun trackScreenResults(screenName: AnalyticsScreen, screenResult: List<OnboardingOption>) =
        tracker.dispatch(
            OnboardingScreenResult(
                screen = screenName,
                screenResults = screenResult
            )
        )

    fun trackWelcomeShown() = tracker.dispatch(ChangeGoalTapEvent(Destination.ONBOARDING))

    /**
     * The week count goes into valueResults as a one-item BigDecimal list, keyed by
     * PlanFeature.WEEKLY_PLAN_DURATION, rather than into screenResults.
     */
    fun trackWeeklyPlanDuration(screenName: AnalyticsScreen, weeks: Int) = tracker.dispatch(
        OnboardingScreenResult(
            screen = screenName,
            value = PlanFeature.WEEKLY_PLAN_DURATION,
            valueResults = listOf(weeks.toBigDecimal())
        )
    )

    fun trackOnboardingViewed() =
        tracker.dispatch(GenderTapEvent(Destination.ONBOARDING))

    /**
     * The when is exhaustive over Gender, so adding a constant there breaks compilation here until
     * it is mapped. OTHER is reported as PREFER_NOT_TO_SAY.
     */
    fun trackGenderSelected(gender: Gender) {
        tracker.dispatch(
            GenderUpdateEvent(
                gender = when (gender) {
                    Gender.MALE -> Gender2.MALE
                    Gender.FEMALE -> Gender2.FEMALE
                    Gender.OTHER -> Gender2.PREFER_NOT_TO_SAY
                },
                source = Destination.ONBOARDING
            )
        )
    }

    /**
     * Each app goal maps one-to-one onto the analytics FitnessGoal of the same name. The Goal
     * import alias keeps the two enums apart, and the exhaustive when forces a mapping for any new
     * goal.
     */
    fun trackGoalSelected(goal: Goal) = tracker.dispatch(
        GoalUpdateEvent(
            goal = when (goal) {
                Goal.GAIN_MUSCLE -> FitnessGoal.GAIN_MUSCLE
                Goal.GET_IN_SHAPE -> FitnessGoal.GET_IN_SHAPE
                Goal.LOSE_WEIGHT -> FitnessGoal.LOSE_WEIGHT
                Goal.BE_HEALTHY -> FitnessGoal.BE_HEALTHY
            },
            source = Destination.ONBOARDING
        )
    )

    fun trackSkipped() =
        tracker.dispatch(HeightTapEvent(Destination.ONBOARDING))

    /**
     * Height buckets overlap by a few centimetres, and findHeightRange settles this toward the
     * higher bucket. For example, 142 cm is reported as HEIGHT_140_154, and a negative height
     * gives UNDEFINED.
     */
    fun trackHeightSelected(heightCm: Long) =
        tracker.dispatch(
            (HeightUpdateEvent(
                source = Destination.ONBOARDING,
                heightRange = findHeightRange(heightCm)
            ))
        )

    /**
     * Logs a CLOSE result on the same NOTIFICATION_PERMISSION_ASKED screen that
     * trackNotificationPermissionAsked logs a view for.
     */
    fun trackNotificationPermissionClosed() =
        tracker.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.NOTIFICATION_PERMISSION_ASKED,
                screenResults = listOf(
                    OnboardingOption.CLOSE,
                )
            )
        )

    fun trackNotificationPermissionAsked() = tracker.dispatch(
        OnboardingScreenView(
            screen = AnalyticsScreen.NOTIFICATION_PERMISSION_ASKED
        )
    )

    /**
     * Unlike the screen events, this one reports the grant outcome through PermissionRequestEvent,
     * with the permission fixed to NOTIFICATIONS.
     */
    fun trackNotificationPreference(isAllowed: Boolean) =
        tracker.dispatch(
            PermissionRequestEvent(
                permissionType = PermissionName.NOTIFICATIONS,
                granted = isAllowed,
                source = Destination.ONBOARDING
            )
        )

    fun trackNotificationsDismissed() = tracker.dispatch(
        OnboardingCompletedEvent()
    )

    fun trackScreenViewed(screenName: AnalyticsScreen) = tracker.dispatch(
        OnboardingScreenView(
            screen = screenName
        )
    )

    fun trackOnboardingCompleted() = tracker.dispatch(
        WeightTapEvent(
            source = Destination.ONBOARDING
        )
    )

    fun trackWeightSelected(weightKg: Double) =
        tracker.dispatch(
            WeightUpdateEvent(
                source = Destination.ONBOARDING,
                weightRange = findWeightRange(weightKg)
            )
        )

    /**
     * Ranges are scanned in order and the first match wins. So 45, which lies in both 36..45 and
     * 45..MAX_VALUE, gives AGE_36_45, and negative ages match nothing and give UNDEFINED.
     */
    private fun findAgeGroup(age: Int): AgeGroup = listOf(
        (0..17) to AgeGroup.AGE_UNDER_18,
        (18..25) to AgeGroup.AGE_18_25,
        (26..35) to AgeGroup.AGE_26_35,
        (36..45) to AgeGroup.AGE_36_45,
        (45..Int.MAX_VALUE) to AgeGroup.AGE_45_PLUS,
    ).find { (range, _) ->
        age in range
    }?.second ?: AgeGroup.UNDEFINED


    // Checked from the tallest range down, so overlapping bounds fall into the higher range.
    private fun findHeightRange(cm: Long): HeightRange = listOf(
        (0..129) to HeightRange.HEIGHT_0_129,
        (130..144) to HeightRange.HEIGHT_130_144,
        (140..154) to HeightRange.HEIGHT_140_154,
        (150..164) to HeightRange.HEIGHT_150_164,
        (160..174) to HeightRange.HEIGHT_160_174,
        (170..184) to HeightRange.HEIGHT_170_184,
        (180..194) to HeightRange.HEIGHT_180_194,
        (190..204) to HeightRange.HEIGHT_190_204,
        (205..214) to HeightRange.HEIGHT_205_214,
        (215..Int.MAX_VALUE) to HeightRange.HEIGHT_215_PLUS,
    ).reversed().find { (range, _) ->
        cm.toInt() in range
    }?.second ?: HeightRange.UNDEFINED

    /**
     * The weight is floored before matching, so 44.9 becomes 44 and lands in WEIGHT_35_45. The
     * scan runs in list order, so the shared bound 45 also gives WEIGHT_35_45. Negative or NaN
     * weights fall in no range and give UNDEFINED.
     */
    private fun findWeightRange(kg: Double): WeightRange = listOf(
        (0f..34f) to WeightRange.WEIGHT_0_34,
        (35f..45f) to WeightRange.WEIGHT_35_45,
        (45f..54f) to WeightRange.WEIGHT_45_54,
        (55f..64f) to WeightRange.WEIGHT_55_64,
        (65f..74f) to WeightRange.WEIGHT_65_74,
        (75f..84f) to WeightRange.WEIGHT_75_84,
        (85f..94f) to WeightRange.WEIGHT_85_94,
        (95f..104f) to WeightRange.WEIGHT_95_104,
        (105f..114f) to WeightRange.WEIGHT_105_114,
        (115f..124f) to WeightRange.WEIGHT_115_124,
        (125f..134f) to WeightRange.WEIGHT_125_134,
        (135f..144f) to WeightRange.WEIGHT_135_144,
        (145f..154f) to WeightRange.WEIGHT_145_154,
        (155f..Float.MAX_VALUE) to WeightRange.WEIGHT_155_PLUS,
    ).find { (range, _) ->
        floor(kg).toFloat() in range
    }?.second ?: WeightRange.UNDEFINED
}
