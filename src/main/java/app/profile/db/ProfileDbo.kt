/*
 * Immutable data class holding one stored profile, with lists for muscles, health problems,
 * equipment and activities; four fields are nullable.
 */
package app.profile.db

data class ProfileDbo(
    val id: String,
    val motivationalCoach: String,
    val units: String,
    val height: Double,
    val fitnessLevel: String,
    val preferredEnvironment: String,
    val name: String,
    val targetMuscles: List<String>,
    val startWeight: Double,
    val preferredWorkoutDuration: Int?,
    val age: Int,
    val primaryGoal: String,
    val gender: String,
    val healthProblems: List<String>,
    val homeEquipment: List<String>,
    val gymEquipment: List<String>,
    val workoutActivities: List<String>?,
    val bodyType: String?,
    val trainingFrequency: Int,
    val onboardingCompleted: Boolean?,
    val isCalisthenicsEnabled: Boolean
) {
    /**
     * The empty companion lets extension functions be called as ProfileDbo members.
     */
    companion object;
}
