/*
 * Blocking schedule access in which each call is scoped by an Environment: load, replace, or
 * observe as a Flow.
 */
package app.data.repository;

import app.workout.Environment;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ScheduleStore {
  List loadSchedule(Environment environment);

  Flow observeSchedule(Environment environment);

  void replaceSchedule(Environment environment, List schedule);
}
