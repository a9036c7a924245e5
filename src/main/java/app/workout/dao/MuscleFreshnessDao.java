/*
 * Declares a Flow that observes one MuscleFreshnessDbo and a suspending insert of one.
 */
package app.workout.dao;

import app.data.model.MuscleFreshnessDbo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface MuscleFreshnessDao {

    Flow<MuscleFreshnessDbo> observe();

    Object insert(MuscleFreshnessDbo muscleFreshnessDbo, Continuation<? super Unit> continuation);
}
