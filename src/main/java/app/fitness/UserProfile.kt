/*
 * Describes a user's training profile and supplies a fully populated default. The data class
 * gathers body data, goals, schedule and equipment preferences. The companion object defines one
 * default value per field and assembles them into `default`, so callers can start from a complete
 * profile. Height and start weight are Measurement values built in the default unit system, which
 * keeps them consistent with `units`. The derived coachName depends only on gender.
 */
package app.fitness

import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Measurement.UnitSystem
import app.measurement.MeasureFactory

data class UserProfile(
  val id: String,
  val name: String,
  val age: Int,
  val healthProblems: List<HealthIssue>,
  val units: UnitSystem,
  val height: Measurement,
  val preferredWorkoutDuration: Int?,
  val workoutActivities: List<WorkoutActivity>,
  val bodyType: BodyType,
  val fitnessLevel: FitnessLevel,
  val preferredEnvironment: TrainingLocation,
  val targetMuscles: List<TargetMuscle>,
  val startWeight: Measurement,
  val primaryGoal: FitnessGoal,
  val gender: Gender,
  val trainingFrequency: Int,
  val homeEquipment: List<String>,
  val gymEquipment: List<String>,
  val onboardingCompleted: Boolean?,
  val isCalisthenicsEnabled: Boolean
) {
  /**
   * Initialisers run in declaration order, so every default used by another one or by `default`
   * must be declared above it.
   */
  companion object {
    val defaultUnits: UnitSystem = UnitSystem.METRIC
    val defaultAge: Int = 35
    /**
     * Built with defaultUnits (METRIC), so the default profile's height agrees with its units.
     */
    val defaultHeight: Length = Length(180.0, defaultUnits)
    val defaultFitnessLevel: FitnessLevel = FitnessLevel.BEGINNER
    val defaultPreferredEnvironment: TrainingLocation = TrainingLocation.GYM
    val defaultTargetMuscles: List<TargetMuscle> = listOf(TargetMuscle.FULL_BODY)
    /**
     * Kept as a raw number; `default` wraps it with MeasureFactory.createWeight in defaultUnits to
     * get a Measurement.
     */
    val defaultStartWeight: Double = 74.5
    val defaultPrimaryGoal: FitnessGoal = FitnessGoal.GET_IN_SHAPE
    val defaultGender: Gender = Gender.MALE
    val defaultHomeEquipment: List<String> = emptyList()
    /**
     * Every listed gym equipment id is selected by default, while home equipment starts empty.
     */
    val defaultGymEquipment: List<String> = listOf(
      "crossCabM", "latMachine", "legCurlMac", "legExte", "legPress",
      "pulleyMach", "ezBar", "inclBench", "rack", "trapBar",
      "landmine", "plyoBox", "yogaMat", "loopBand", "roller",
      "wheelroll", "swissball", "bench", "powerBand", "dumbbells",
      "barbell", "kettlebell", "chestPress", "lowerBackB", "jumpRope",
      "pullups", "plate", "smithMach", "legPress45", "ball",
      "flyMach", "seatRow", "shouldPres", "seatLegC", "hipAbdMach",
      "hipAddMach", "deltMach", "bicepsMach", "tBarRow", "triDipMach",
      "prCrlBench", "abCrunMach"
    )
    val defaultWorkoutActivities: List<WorkoutActivity> = emptyList()
    val defaultBodyType: BodyType = BodyType.REGULAR
    val defaultHealthProblems: List<HealthIssue> = emptyList()
    val defaultTrainingFrequency: Int = 4

    /**
     * preferredWorkoutDuration and onboardingCompleted are null and calisthenics is off, so these
     * remain unset until the user provides them.
     */
    val default = UserProfile(
      id = "",
      name = "",
      age = defaultAge,
      healthProblems = defaultHealthProblems,
      units = defaultUnits,
      height = defaultHeight,
      preferredWorkoutDuration = null,
      workoutActivities = defaultWorkoutActivities,
      bodyType = defaultBodyType,
      fitnessLevel = defaultFitnessLevel,
      preferredEnvironment = defaultPreferredEnvironment,
      targetMuscles = defaultTargetMuscles,
      startWeight = MeasureFactory.createWeight(defaultStartWeight, defaultUnits),
      primaryGoal = defaultPrimaryGoal,
      gender = defaultGender,
      trainingFrequency = defaultTrainingFrequency,
      homeEquipment = defaultHomeEquipment,
      gymEquipment = defaultGymEquipment,
      onboardingCompleted = null,
      isCalisthenicsEnabled = false
    )
  }

  /**
   * Only FEMALE yields "jennifer"; MALE and OTHER both yield "john", matching how Gender.normalize
   * treats OTHER.
   */
  val coachName: String
    get() = if (gender == Gender.FEMALE) "jennifer" else "john"
}
