package app.data.repository;

import app.workout.Environment;

import java.util.List;

import Gk.g_2;

/**
 * Unlike most stores here, these methods run synchronously, and none takes a Continuation.
 */
public interface ScheduleStore {
  List loadSchedule(Environment environment);

  g_2 observeSchedule(Environment environment);

  void replaceSchedule(Environment environment, List schedule);
}
