/*
 * Converts a list of workout set result rounds to and from a JSON string, using one Moshi adapter
 * that each codec instance builds once.
 */
package app.data.model;

import coach.zing.fitness.workout.data.models.WorkoutSetResultRoundDataDbo;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class WorkoutSetResultRoundListCodec {
   private final Moshi moshi = (new Moshi.Builder()).build();
   private final ParameterizedType listType;
   private final JsonAdapter adapter;

   public WorkoutSetResultRoundListCodec() {
      this.listType = Types.newParameterizedType(List.class, WorkoutSetResultRoundDataDbo.class);
      // The adapter comes from a default Moshi with no custom adapters added.
      this.adapter = this.moshi.adapter(this.listType);
   }

   public final String toJson(List value) {
      return value != null ? this.adapter.toJson(value) : null;
   }

   public final List fromJson(String data) throws java.io.IOException {
      // Null passes through in both directions; malformed JSON makes Moshi throw an IOException.
      return data != null ? (List)this.adapter.fromJson(data) : null;
   }
}
