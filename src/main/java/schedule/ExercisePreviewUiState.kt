package schedule

/** A schedule row's exercise preview: the image URL the row draws. */
typealias ExercisePreviewUiState = app.schedule.ExercisePreview
