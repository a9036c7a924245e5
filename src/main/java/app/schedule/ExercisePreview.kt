package app.schedule

/** An exercise's preview image as the schedule shows it: its URL, coach placeholders filled in. */
typealias ExercisePreview = String
