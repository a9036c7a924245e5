package app.data.repository;

import app.muscle.MuscleLoad;

import Gk.g_2;

import kotlin.coroutines.Continuation;

public interface ProfileStore {
  Object clearProfile(Continuation continuation);

  /**
   * This returns a g_2 without suspending; loadProfile is the suspending read.
   */
  g_2 observeProfile();

  Object loadProfile(Continuation continuation);

  Object saveProfile(MuscleLoad profile, Continuation continuation);
}
