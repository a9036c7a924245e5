/*
 * Data class carrying a profile update in which every field except id and timestamp may be null,
 * plus a map of extra parameters whose values may also be null.
 */
package app.profile.db

data class ProfileUpdateDbo(
    val id: String = "main_profile",
    val name: String?,
    val age: Int?,
    val height: Double?,
    val weight: Double?,
    val gender: String?,
    val preferredWorkoutDuration: Int?,
    val fitnessLevel: String?,
    val environment: String?,
    val healthProblems: List<String>?,
    val units: String?,
    val primaryGoal: String?,
    val timestamp: Long,
    val homeEquipment: List<String>?,
    val gymEquipment: List<String>?,
    val bodyType: String?,
    val targetMuscles: List<String>?,
    val workoutActivities: List<String>?,
    val trainingFrequency: Int?,
    val onboardingCompleted: Boolean?,
    val imageStorageConsent: Boolean?,
    val isCalisthenicsEnabled: Boolean?,
    val additionalProfileParams: Map<String, Any?>?,
) {
    companion object;
}
