/*
 * Picks the female or male body SVG by gender and asks the diagram loader to draw it with the
 * given muscle load.
 */
package app.workout3

import app.fitness.Gender
import app.muscle.MuscleDiagramLoader
import app.muscle.MuscleLoad

class MuscleMapUseCase(private val muscleLoadGenerator: MuscleDiagramLoader) {
    suspend fun getMuscleMap(gender: Gender, muscleLoad: MuscleLoad) =
        muscleLoadGenerator.loadDiagram(
            muscleLoad,
            if (gender == Gender.FEMALE) "muscles_body_female.svg" else
                "muscles_body_male.svg"
        )
}
