package posedetector.models

/** The grade of a phase result is the five-step Tier (LOW to ELITE, Tier.fromScore). */
typealias FitnessLevelGrade = Tier
