package schedule

/** The full schedule's month page (title, month offset, week rows). */
typealias ScheduleMonthUiState = FullScheduleMonthUiState
