package app.database.migrations

class MetUpdateMigration : k4.a_2 {
    override fun a(db: n4.g_2) {
        // Runs the inherited step first, then copies met.
        super.a(db)
        // The correlated subquery sets met to NULL for results whose workout row is missing.
        val sql = """
            UPDATE workout_result
            SET met = (
                            SELECT workout_data_met_average
                            FROM workout
                            WHERE workout.workoutId = workout_result.workout_id
            )
        """.trimIndent()
        app.schedule.P(sql)
    }
}
