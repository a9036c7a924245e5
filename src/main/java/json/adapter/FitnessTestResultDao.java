/*
 * Declares suspend-style data access for fitness test records. Each method that takes a
 * Continuation returns either its result or Kotlin's suspension marker. Reads yield a record or an
 * id, and writes yield Unit. observeLatestCompleted returns a Flow instead of suspending.
 * Whole-record writes are separate from the narrower score update.
 */
package json.adapter;

import kotlinx.coroutines.flow.Flow;

import fitnessresults.FitnessTestRecordDbo;
import fitnessresults.FitnessTestScoreUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FitnessTestResultDao {
    Object getById(String id, Continuation<? super FitnessTestRecordDbo> continuation);

    Object getLatest(Continuation<? super FitnessTestRecordDbo> continuation);

    Object insert(FitnessTestRecordDbo fitnessTestRecordDbo, Continuation<? super Unit> continuation);

    Object update(FitnessTestRecordDbo fitnessTestRecordDbo, Continuation<? super Unit> continuation);

    Object getLatestId(Continuation<? super String> continuation);

    Object getLatestCompleted(Continuation<? super FitnessTestRecordDbo> continuation);

    Flow observeLatestCompleted();

    Object updateScore(FitnessTestScoreUpdate fitnessTestScoreUpdate, Continuation<? super Unit> continuation);
}
