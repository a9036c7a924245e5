package app.data.repository;

import app.muscle.MuscleLoad;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ProfileStore {
  Object clearProfile(Continuation<? super MuscleLoad> continuation);

  /**
   * This returns a Flow without suspending; loadProfile is the suspending read.
   */
  Flow observeProfile();

  Object loadProfile(Continuation continuation);

  Object saveProfile(MuscleLoad profile, Continuation continuation);
}
