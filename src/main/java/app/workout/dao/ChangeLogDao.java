/*
 * Declares suspending storage calls for ExerciseTemplateDbo rows: bulk insert, lookup by string
 * id, read all and delete all. Each takes a trailing Continuation and returns Object, the Kotlin
 * suspend convention.
 */
package app.workout.dao;

import java.util.List;

import app.data.model.ExerciseTemplateDbo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChangeLogDao {

    Object insertAll(List<ExerciseTemplateDbo> list, Continuation<? super Unit> continuation);

    Object getById(String str, Continuation<? super ExerciseTemplateDbo> continuation);

    Object getAll(Continuation<? super List<ExerciseTemplateDbo>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
