/*
 * Converts heart-rate record lists and exercise-segment lists to and from JSON strings so they can
 * be stored in single Room columns, using one Moshi instance and two list adapters built once per
 * converter object. Heart-rate records keep null as null in both directions. Segments use an empty
 * string in the column and an empty list in memory as the absent case, so a null segment list
 * written and read back comes out as an empty list.
 */
package app.health;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import coach.zing.fitness.healthconnect.data.db.ExerciseSegmentDbo;
import coach.zing.fitness.healthconnect.data.db.HeartRateRecordDbo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HealthActivityConverters {
  private final Moshi moshi = new Moshi.Builder().build();

  /**
   * Built from the parameterized List type so Moshi knows the element class; each parse and
   * serialize pair shares one adapter.
   */
  private final JsonAdapter<List<HeartRateRecordDbo>> heartRateRecordAdapter = moshi.adapter(Types.newParameterizedType(List.class, HeartRateRecordDbo.class));

  private final JsonAdapter<List<ExerciseSegmentDbo>> segmentsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ExerciseSegmentDbo.class));

  @TypeConverter
  @Nullable
  public final List<HeartRateRecordDbo> parseHeartRateRecords(@Nullable final String json) throws java.io.IOException {
    // A null column stays a null list; parse failures propagate to the caller.
    if (json != null) {
      return heartRateRecordAdapter.fromJson(json);
    }
    return null;
  }

  @TypeConverter
  @Nullable
  public final String serializeHeartRateRecords(@Nullable final List<HeartRateRecordDbo> list) {
    if (list != null) {
      return heartRateRecordAdapter.toJson(list);
    }
    return null;
  }

  // Missing or empty JSON, or JSON that parses to null, yields an empty list.
  @TypeConverter
  @NonNull
  public final List<ExerciseSegmentDbo> parseSegments(@Nullable final String json) throws java.io.IOException {
    List<ExerciseSegmentDbo> _result = null;
    String _tmp = json;
    // An empty string counts as absent here, the same value serializeSegments writes for a null
    // list, so the adapter is only handed non-empty text.
    if (!(_tmp == null || _tmp.length() <= 0)) {
      _tmp = json;
    } else {
      _tmp = null;
    }
    List<ExerciseSegmentDbo> _tmp_1 = null;
    if (_tmp != null) {
      List<ExerciseSegmentDbo> _tmp_2 = segmentsAdapter.fromJson(_tmp);
      _tmp_1 = _tmp_2;
    }
    if (_tmp_1 != null) {
      _result = _tmp_1;
    }
    List<ExerciseSegmentDbo> _tmp_3 = _result;
    if (_tmp_3 == null) {
      List<ExerciseSegmentDbo> _retVal = CollectionsKt.emptyList();
      _tmp_3 = _retVal;
    }
    return _tmp_3;
  }

  // A null list is stored as an empty string.
  @TypeConverter
  @NonNull
  public final String serializeSegments(@Nullable final List<ExerciseSegmentDbo> segments) {
    String _result = null;
    String _tmp = null;
    if (segments != null) {
      String _tmp_1 = segmentsAdapter.toJson(segments);
      _tmp = _tmp_1;
    }
    String _tmp_2 = _tmp;
    if (_tmp_2 == null) {
      String _tmp_3 = "";
      _result =_tmp_3;
    } else {
      _result = _tmp_2;
    }
    return _result;
  }
}
