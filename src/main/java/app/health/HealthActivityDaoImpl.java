/*
 * Implements HealthActivityDao on a Room database for the health_activity table: an
 * insert-or-replace upsert for lists, a delete by a list of ids, and three reads that return rows
 * newest finish_timestamp first (all rows, the single latest row, or rows finishing inside a time
 * range). Every method hands a Callable to CoroutinesRoom.execute with the caller's continuation,
 * so each runs as a suspending call; the two writes pass true for the transaction flag, and the
 * reads pass false plus a cancellation signal. Rows map to HealthActivityDbo field by field, with
 * total_active_time going through durationConverter and the two JSON list columns through
 * HealthActivityConverters. The column order in the insert SQL, the bind indexes and the reader
 * constructor arguments must stay aligned.
 */
package app.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.migrations.TypeConverters;

import coach.zing.fitness.healthconnect.data.db.ExerciseSegmentDbo;
import coach.zing.fitness.healthconnect.data.db.HeartRateRecordDbo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HealthActivityDaoImpl implements HealthActivityDao {
  /**
   * The database that every query, compiled statement and transaction in this class runs against,
   * and the one the insertion adapter is built for.
   */
  private final RoomDatabase database;

  /**
   * Shared by bind() and all three readers for the total_active_time column, so writes and reads
   * use the same Duration to Long conversion.
   */
  private final TypeConverters durationConverter = new TypeConverters();

  /**
   * Supplies the JSON conversion for the heart_rate_record and segments columns; each DAO instance
   * creates its own, and with it its own Moshi adapters.
   */
  private final HealthActivityConverters converters = new HealthActivityConverters();

  /**
   * Holds the INSERT OR REPLACE SQL and the per-entity binding; upsertAll is its only user in this
   * class.
   */
  private final EntityInsertionAdapter<HealthActivityDbo> insertionAdapter;

  public HealthActivityDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Created once per DAO; createQuery supplies the SQL and bind copies one entity into the
    // placeholders for each row the adapter inserts.
    this.insertionAdapter = new EntityInsertionAdapter<HealthActivityDbo>(database) {
      // The SQL below fixes the placeholder positions that bind() fills.
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts with an existing one on a primary key or unique constraint replaces
        // it rather than failing, so upserting an activity that is already stored does not throw.
        // The 21 columns here must stay in the same order as the indexes 1 to 21 used in bind().
        return "INSERT OR REPLACE INTO `health_activity` (`id`,`title`,`notes`,`data_origin`,`start_timestamp`,`finish_timestamp`,`total_active_time`,`total_steps`,`total_distance`,`total_energy_burned`,`min_heart_rate`,`max_heart_rate`,`avg_heart_rate`,`heart_rate_record`,`segments`,`min_speed`,`max_speed`,`avg_speed`,`met`,`met_minutes`,`exercise_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 21 placeholders for one entity. Nullable fields bind NULL when absent, while the
      // start and finish timestamps and the exercise type are primitives and always bind a value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HealthActivityDbo entity) {
        // A missing id binds NULL rather than throwing here; the table schema decides what a NULL
        // id does on insert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPackageName());
        }
        // Timestamps are bound as plain longs with no null branch because the entity exposes them
        // as primitives.
        statement.bindLong(5, entity.getStartTimestamp());
        statement.bindLong(6, entity.getFinishTimestamp());
        // total_active_time goes through durationToNanos; a null result binds NULL, otherwise the
        // Long is bound, and the readers pass the same Long back to nanosToDuration.
        final Long _tmp = durationConverter.durationToNanos(entity.getTotalActiveTime());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        // Counts and heart rates bind as long, while distance, energy and the speed columns
        // further down bind as double.
        if (entity.getTotalSteps() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTotalSteps());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTotalDistance());
        }
        if (entity.getTotalEnergyBurned() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalEnergyBurned());
        }
        if (entity.getMinHeartRate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMinHeartRate());
        }
        if (entity.getMaxHeartRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMaxHeartRate());
        }
        if (entity.getAvgHeartRate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAvgHeartRate());
        }
        // Heart-rate records become one JSON string; a null list gives null from
        // serializeHeartRateRecords and so a NULL column, which parseHeartRateRecords later turns
        // back into null.
        final String _tmp_1 = converters.serializeHeartRateRecords(entity.getHeartRateRecords());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        // serializeSegments returns an empty string for a null list, so an activity without
        // segments stores '' in this column, and parseSegments reads both '' and NULL back as an
        // empty list.
        final String _tmp_2 = converters.serializeSegments(entity.getSegments());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        if (entity.getMinSpeed() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMinSpeed());
        }
        if (entity.getMaxSpeed() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMaxSpeed());
        }
        if (entity.getAvgSpeed() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getAvgSpeed());
        }
        if (entity.getMet() == null) {
          statement.bindNull(19);
        } else {
          // met is written with bindDouble from the entity value; the readers take this column
          // back with getFloat into a Float.
          statement.bindDouble(19, entity.getMet());
        }
        if (entity.getMetMinutes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getMetMinutes());
        }
        // The int exercise type widens to long for binding; the readers restore it with getInt.
        statement.bindLong(21, entity.getExerciseType());
      }
    };
  }

  /**
   * Returns an empty list: both converter objects are created inside this class, so none has to be
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every stored activity ordered by finish_timestamp descending; the Object return
   * carries the suspending result through the continuation.
   */
  @Override
  public Object getAll(final Continuation<? super List<HealthActivityDbo>> $continuation) {
    final String _sql = "SELECT * FROM health_activity ORDER BY finish_timestamp DESC";
    // Taken from Room's statement pool with zero arguments and handed back by release() in the
    // finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query; it goes with false for
    // the transaction flag since this only reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HealthActivityDbo>>() {
      @Override
      @NonNull
      public List<HealthActivityDbo> call() throws Exception {
        // Queries the database directly, with false so the cursor is not copied and null in place
        // of a cancellation signal at this level.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not per row;
          // getColumnIndexOrThrow throws if a name is absent, so renaming a table column means
          // changing these strings too.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_timestamp");
          final int _cursorIndexOfTotalActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_time");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_distance");
          final int _cursorIndexOfTotalEnergyBurned = CursorUtil.getColumnIndexOrThrow(_cursor, "total_energy_burned");
          final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
          final int _cursorIndexOfHeartRateRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_record");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "min_speed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_speed");
          final int _cursorIndexOfMet = CursorUtil.getColumnIndexOrThrow(_cursor, "met");
          final int _cursorIndexOfMetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "met_minutes");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
          // Presized to the cursor's row count; an empty table gives an empty list, never null.
          final List<HealthActivityDbo> _result = new ArrayList<HealthActivityDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthActivityDbo _item;
            final String _tmpId;
            // Each nullable column is checked with isNull before reading, so a NULL arrives as
            // null instead of as whatever getString or getLong would return for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            // Read without a null check because the entity takes both timestamps as primitive
            // longs.
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpFinishTimestamp;
            _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
            final Long _tmp;
            // The stored Long, or null for a NULL column, is passed to the same converter bind()
            // used, giving back a Duration.
            if (_cursor.isNull(_cursorIndexOfTotalActiveTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTotalActiveTime);
            }
            final Duration _tmpTotalActiveTime = durationConverter.nanosToDuration(_tmp);
            final Long _tmpTotalSteps;
            if (_cursor.isNull(_cursorIndexOfTotalSteps)) {
              _tmpTotalSteps = null;
            } else {
              _tmpTotalSteps = _cursor.getLong(_cursorIndexOfTotalSteps);
            }
            final Double _tmpTotalDistance;
            if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
              _tmpTotalDistance = null;
            } else {
              _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            }
            final Double _tmpTotalEnergyBurned;
            if (_cursor.isNull(_cursorIndexOfTotalEnergyBurned)) {
              _tmpTotalEnergyBurned = null;
            } else {
              _tmpTotalEnergyBurned = _cursor.getDouble(_cursorIndexOfTotalEnergyBurned);
            }
            final Long _tmpMinHeartRate;
            if (_cursor.isNull(_cursorIndexOfMinHeartRate)) {
              _tmpMinHeartRate = null;
            } else {
              _tmpMinHeartRate = _cursor.getLong(_cursorIndexOfMinHeartRate);
            }
            final Long _tmpMaxHeartRate;
            if (_cursor.isNull(_cursorIndexOfMaxHeartRate)) {
              _tmpMaxHeartRate = null;
            } else {
              _tmpMaxHeartRate = _cursor.getLong(_cursorIndexOfMaxHeartRate);
            }
            final Long _tmpAvgHeartRate;
            if (_cursor.isNull(_cursorIndexOfAvgHeartRate)) {
              _tmpAvgHeartRate = null;
            } else {
              _tmpAvgHeartRate = _cursor.getLong(_cursorIndexOfAvgHeartRate);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHeartRateRecord)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHeartRateRecord);
            }
            // A NULL heart_rate_record column yields a null list, whereas a NULL or empty segments
            // column yields an empty list, per the two parsers.
            final List<HeartRateRecordDbo> _tmpHeartRateRecords = converters.parseHeartRateRecords(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSegments);
            }
            final List<ExerciseSegmentDbo> _tmpSegments = converters.parseSegments(_tmp_2);
            final Double _tmpMinSpeed;
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _tmpMinSpeed = null;
            } else {
              _tmpMinSpeed = _cursor.getDouble(_cursorIndexOfMinSpeed);
            }
            final Double _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
            }
            final Double _tmpAvgSpeed;
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null;
            } else {
              _tmpAvgSpeed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
            }
            // met and met_minutes come back through getFloat as Float, the type the constructor
            // takes for them.
            final Float _tmpMet;
            if (_cursor.isNull(_cursorIndexOfMet)) {
              _tmpMet = null;
            } else {
              _tmpMet = _cursor.getFloat(_cursorIndexOfMet);
            }
            final Float _tmpMetMinutes;
            if (_cursor.isNull(_cursorIndexOfMetMinutes)) {
              _tmpMetMinutes = null;
            } else {
              _tmpMetMinutes = _cursor.getFloat(_cursorIndexOfMetMinutes);
            }
            final int _tmpExerciseType;
            _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            // Arguments follow the insert column order; adding a column means an index lookup, a
            // read here, a constructor argument and a new bind() slot, kept in the same position
            // in all three readers.
            _item = new HealthActivityDbo(_tmpId,_tmpTitle,_tmpNotes,_tmpPackageName,_tmpStartTimestamp,_tmpFinishTimestamp,_tmpTotalActiveTime,_tmpTotalSteps,_tmpTotalDistance,_tmpTotalEnergyBurned,_tmpMinHeartRate,_tmpMaxHeartRate,_tmpAvgHeartRate,_tmpHeartRateRecords,_tmpSegments,_tmpMinSpeed,_tmpMaxSpeed,_tmpAvgSpeed,_tmpMet,_tmpMetMinutes,_tmpExerciseType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a read or a JSON parse throws, so the cursor is closed and the pooled
          // statement is always given back.
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  /**
   * Writes the whole list within a single
   * beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
   */
  @Override
  public Object upsertAll(final List<HealthActivityDbo> healthActivities,
      final Continuation<? super Unit> $continuation) {
    // true marks this call as a write in a transaction; no cancellation signal is passed, so once
    // started the insert runs to completion or to an exception.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list one unit: on an exception endTransaction()
        // rolls back, so rows inserted before the failure are not kept.
        database.beginTransaction();
        try {
          // setTransactionSuccessful() is reached only if insert() returns without throwing. A
          // failure part way through the list skips setTransactionSuccessful() but still runs
          // endTransaction().
          insertionAdapter.insert(healthActivities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getLatest(final Continuation<? super HealthActivityDbo> $continuation) {
    // LIMIT 1 keeps only the row with the greatest finish_timestamp; if several rows share that
    // value, the query does not decide which of them is returned.
    final String _sql = "SELECT * FROM health_activity ORDER BY finish_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Declared nullable because an empty table produces no row.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<HealthActivityDbo>() {
      @Override
      @Nullable
      public HealthActivityDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_timestamp");
          final int _cursorIndexOfTotalActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_time");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_distance");
          final int _cursorIndexOfTotalEnergyBurned = CursorUtil.getColumnIndexOrThrow(_cursor, "total_energy_burned");
          final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
          final int _cursorIndexOfHeartRateRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_record");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "min_speed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_speed");
          final int _cursorIndexOfMet = CursorUtil.getColumnIndexOrThrow(_cursor, "met");
          final int _cursorIndexOfMetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "met_minutes");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
          final HealthActivityDbo _result;
          // moveToFirst() returns false when the query found no row, which leaves the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpFinishTimestamp;
            _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalActiveTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTotalActiveTime);
            }
            final Duration _tmpTotalActiveTime = durationConverter.nanosToDuration(_tmp);
            final Long _tmpTotalSteps;
            if (_cursor.isNull(_cursorIndexOfTotalSteps)) {
              _tmpTotalSteps = null;
            } else {
              _tmpTotalSteps = _cursor.getLong(_cursorIndexOfTotalSteps);
            }
            final Double _tmpTotalDistance;
            if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
              _tmpTotalDistance = null;
            } else {
              _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            }
            final Double _tmpTotalEnergyBurned;
            if (_cursor.isNull(_cursorIndexOfTotalEnergyBurned)) {
              _tmpTotalEnergyBurned = null;
            } else {
              _tmpTotalEnergyBurned = _cursor.getDouble(_cursorIndexOfTotalEnergyBurned);
            }
            final Long _tmpMinHeartRate;
            if (_cursor.isNull(_cursorIndexOfMinHeartRate)) {
              _tmpMinHeartRate = null;
            } else {
              _tmpMinHeartRate = _cursor.getLong(_cursorIndexOfMinHeartRate);
            }
            final Long _tmpMaxHeartRate;
            if (_cursor.isNull(_cursorIndexOfMaxHeartRate)) {
              _tmpMaxHeartRate = null;
            } else {
              _tmpMaxHeartRate = _cursor.getLong(_cursorIndexOfMaxHeartRate);
            }
            final Long _tmpAvgHeartRate;
            if (_cursor.isNull(_cursorIndexOfAvgHeartRate)) {
              _tmpAvgHeartRate = null;
            } else {
              _tmpAvgHeartRate = _cursor.getLong(_cursorIndexOfAvgHeartRate);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHeartRateRecord)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHeartRateRecord);
            }
            // The two JSON columns get the same null handling as in getAll.
            final List<HeartRateRecordDbo> _tmpHeartRateRecords = converters.parseHeartRateRecords(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSegments);
            }
            final List<ExerciseSegmentDbo> _tmpSegments = converters.parseSegments(_tmp_2);
            final Double _tmpMinSpeed;
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _tmpMinSpeed = null;
            } else {
              _tmpMinSpeed = _cursor.getDouble(_cursorIndexOfMinSpeed);
            }
            final Double _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
            }
            final Double _tmpAvgSpeed;
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null;
            } else {
              _tmpAvgSpeed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
            }
            final Float _tmpMet;
            if (_cursor.isNull(_cursorIndexOfMet)) {
              _tmpMet = null;
            } else {
              _tmpMet = _cursor.getFloat(_cursorIndexOfMet);
            }
            final Float _tmpMetMinutes;
            if (_cursor.isNull(_cursorIndexOfMetMinutes)) {
              _tmpMetMinutes = null;
            } else {
              _tmpMetMinutes = _cursor.getFloat(_cursorIndexOfMetMinutes);
            }
            final int _tmpExerciseType;
            _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            // Same field mapping and constructor order as getAll, applied to the single row.
            _result = new HealthActivityDbo(_tmpId,_tmpTitle,_tmpNotes,_tmpPackageName,_tmpStartTimestamp,_tmpFinishTimestamp,_tmpTotalActiveTime,_tmpTotalSteps,_tmpTotalDistance,_tmpTotalEnergyBurned,_tmpMinHeartRate,_tmpMaxHeartRate,_tmpAvgHeartRate,_tmpHeartRateRecords,_tmpSegments,_tmpMinSpeed,_tmpMaxSpeed,_tmpAvgSpeed,_tmpMet,_tmpMetMinutes,_tmpExerciseType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $continuation);
  }

  @Override
  public Object deleteByIds(final List<String> ids,
      final Continuation<? super Unit> $continuation) {
    // The SQL is built inside the Callable because its length depends on how many ids are passed.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM health_activity WHERE id in (");
        // One placeholder per id: for ids a, b and c the SQL becomes DELETE FROM health_activity
        // WHERE id in (?,?,?) and the loop below binds indexes 1, 2 and 3 in list order.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call since the placeholder count varies with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null entry binds NULL, which matches no row because a comparison with NULL is never
          // true in SQL.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          // Indexes start at 1 and advance once per id, keeping each value aligned with its
          // placeholder.
          _argIndex++;
        }
        // The statement is compiled and bound before beginTransaction(), and executeUpdateDelete()
        // runs inside the try so that endTransaction() runs even if the delete throws.
        database.beginTransaction();
        try {
          // The count of deleted rows is discarded; ids with no matching row are passed over
          // without error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $continuation);
  }

  @Override
  public Object getBetween(final long startTimestamp, final long finishTimestamp,
      final Continuation<? super List<HealthActivityDbo>> $continuation) {
    // Both bounds are inclusive and apply to finish_timestamp only: with 100 and 200, a row
    // finishing at 200 is included, and so is a row starting at 50 that finishes at 150. If
    // startTimestamp exceeds finishTimestamp, no row matches.
    final String _sql = "SELECT * FROM health_activity WHERE finish_timestamp >= ? AND finish_timestamp <= ? ORDER BY finish_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound on the calling thread before the Callable runs; index 1 is the lower
    // bound and index 2 the upper, matching the order of the two placeholders.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, finishTimestamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HealthActivityDbo>>() {
      @Override
      @NonNull
      public List<HealthActivityDbo> call() throws Exception {
        // Same cursor handling and row mapping as getAll, limited to the bound range.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_timestamp");
          final int _cursorIndexOfTotalActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_active_time");
          final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_distance");
          final int _cursorIndexOfTotalEnergyBurned = CursorUtil.getColumnIndexOrThrow(_cursor, "total_energy_burned");
          final int _cursorIndexOfMinHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_heart_rate");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heart_rate");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heart_rate");
          final int _cursorIndexOfHeartRateRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_record");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "min_speed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_speed");
          final int _cursorIndexOfMet = CursorUtil.getColumnIndexOrThrow(_cursor, "met");
          final int _cursorIndexOfMetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "met_minutes");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
          final List<HealthActivityDbo> _result = new ArrayList<HealthActivityDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthActivityDbo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpFinishTimestamp;
            _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalActiveTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTotalActiveTime);
            }
            // The range filter does not touch total_active_time; it is converted back exactly as
            // in the other readers.
            final Duration _tmpTotalActiveTime = durationConverter.nanosToDuration(_tmp);
            final Long _tmpTotalSteps;
            if (_cursor.isNull(_cursorIndexOfTotalSteps)) {
              _tmpTotalSteps = null;
            } else {
              _tmpTotalSteps = _cursor.getLong(_cursorIndexOfTotalSteps);
            }
            final Double _tmpTotalDistance;
            if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
              _tmpTotalDistance = null;
            } else {
              _tmpTotalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            }
            final Double _tmpTotalEnergyBurned;
            if (_cursor.isNull(_cursorIndexOfTotalEnergyBurned)) {
              _tmpTotalEnergyBurned = null;
            } else {
              _tmpTotalEnergyBurned = _cursor.getDouble(_cursorIndexOfTotalEnergyBurned);
            }
            final Long _tmpMinHeartRate;
            if (_cursor.isNull(_cursorIndexOfMinHeartRate)) {
              _tmpMinHeartRate = null;
            } else {
              _tmpMinHeartRate = _cursor.getLong(_cursorIndexOfMinHeartRate);
            }
            final Long _tmpMaxHeartRate;
            if (_cursor.isNull(_cursorIndexOfMaxHeartRate)) {
              _tmpMaxHeartRate = null;
            } else {
              _tmpMaxHeartRate = _cursor.getLong(_cursorIndexOfMaxHeartRate);
            }
            final Long _tmpAvgHeartRate;
            if (_cursor.isNull(_cursorIndexOfAvgHeartRate)) {
              _tmpAvgHeartRate = null;
            } else {
              _tmpAvgHeartRate = _cursor.getLong(_cursorIndexOfAvgHeartRate);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHeartRateRecord)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHeartRateRecord);
            }
            final List<HeartRateRecordDbo> _tmpHeartRateRecords = converters.parseHeartRateRecords(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSegments);
            }
            final List<ExerciseSegmentDbo> _tmpSegments = converters.parseSegments(_tmp_2);
            final Double _tmpMinSpeed;
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _tmpMinSpeed = null;
            } else {
              _tmpMinSpeed = _cursor.getDouble(_cursorIndexOfMinSpeed);
            }
            final Double _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
            }
            final Double _tmpAvgSpeed;
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null;
            } else {
              _tmpAvgSpeed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
            }
            final Float _tmpMet;
            if (_cursor.isNull(_cursorIndexOfMet)) {
              _tmpMet = null;
            } else {
              _tmpMet = _cursor.getFloat(_cursorIndexOfMet);
            }
            final Float _tmpMetMinutes;
            if (_cursor.isNull(_cursorIndexOfMetMinutes)) {
              _tmpMetMinutes = null;
            } else {
              _tmpMetMinutes = _cursor.getFloat(_cursorIndexOfMetMinutes);
            }
            final int _tmpExerciseType;
            _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            _item = new HealthActivityDbo(_tmpId,_tmpTitle,_tmpNotes,_tmpPackageName,_tmpStartTimestamp,_tmpFinishTimestamp,_tmpTotalActiveTime,_tmpTotalSteps,_tmpTotalDistance,_tmpTotalEnergyBurned,_tmpMinHeartRate,_tmpMaxHeartRate,_tmpAvgHeartRate,_tmpHeartRateRecords,_tmpSegments,_tmpMinSpeed,_tmpMaxSpeed,_tmpAvgSpeed,_tmpMet,_tmpMetMinutes,_tmpExerciseType);
            _result.add(_item);
          }
          // Empty rather than null when no row finishes inside the range.
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the statement, with its two bound arguments, to the pool after
          // the cursor closes.
          _statement.release();
        }
      }
    }, $continuation);
  }
}
