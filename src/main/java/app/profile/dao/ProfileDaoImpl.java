/*
 * Stores and observes a user profile in two SQLite tables through Room. The profile table holds
 * the current profile. The profile_update table holds a change set with a timestamp, extra
 * nullable flags and a JSON map of additional parameters. Writes are suspending calls through
 * CoroutinesRoom.execute, each in its own transaction: inserts bind entity fields to positional
 * placeholders of an INSERT OR REPLACE statement, and deletes clear a whole table. Reads return
 * Flows that run SELECT ... LIMIT 1 and emit the first row, or null on an empty table, again
 * whenever Room sees the watched table change. One list converter and one map converter are shared
 * by the binding and the reading code, so text written by one side must be parseable by the other.
 */
package app.profile.dao;

import kotlinx.coroutines.flow.Flow;

import app.profile.db.ProfileDbo;
import app.profile.db.ProfileUpdateDbo;

import app.database.migrations.MapJsonConverter;
import app.database.migrations.TypeConverters;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The anonymous adapters, statements and callables below reach this class's private fields through
 * the package-private static accessors further down, passing ProfileDaoImpl.this.
 */
public final class ProfileDaoImpl implements ProfileDao {
   /**
    * Every write opens and ends its transaction on this database, and the read flows both query it
    * and watch it for changes to their named table.
    */
   private final RoomDatabase database;

   /**
    * Builds and binds the profile insert; its bind indexes 1 to 21 must follow the column list in
    * its createQuery string one for one, or values land in the wrong columns.
    */
   private final EntityInsertionAdapter profileInsertionAdapter;

   /**
    * Builds and binds the profile_update insert, with 23 positional parameters that follow its own
    * column list.
    */
   private final EntityInsertionAdapter profileUpdateInsertionAdapter;

   /**
    * Shared DELETE statements: each use takes one with acquire() and gives it back with release(),
    * so a free statement is reused instead of being built again for every call.
    */
   private final SharedSQLiteStatement deleteProfileUpdateQuery;

   private final SharedSQLiteStatement deleteProfileQuery;

   /**
    * Turns list fields into column text with listToString and back with stringToList; used for
    * target muscles, health problems, home and gym equipment and workout activities in both
    * tables.
    */
   private final TypeConverters listConverter = new TypeConverters();

   /**
    * Used only for additional_profile_params in profile_update, through toJson when binding and
    * fromJson when reading.
    */
   private final MapJsonConverter mapConverter = new MapJsonConverter();

   /**
    * Only builds the adapters and statements; no SQL runs until one of the DAO methods is called.
    */
   public ProfileDaoImpl(RoomDatabase database) {
      this.database = database;
      this.profileInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         protected String createQuery() {
            // 21 columns and 21 placeholders. A replacing insert removes a conflicting row and
            // inserts the new one, so every column is rewritten from the entity rather than merged
            // with what was stored.
            return "INSERT OR REPLACE INTO `profile` (`id`,`motivational_coach`,`units`,`height`,`fitness_level`,`preferred_environment`,`name`,`target_muscles`,`start_weight`,`preferred_workout_duration`,`age`,`primary_goal`,`gender`,`health_problems`,`home_equipment`,`gym_equipment`,`workout_activities`,`body_type`,`training_frequency`,`onboarding_completed`,`is_calisthenics_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, Object entity) {
            // The adapter calls this untyped bind; the cast routes the entity to the typed
            // overload below and throws ClassCastException for anything that is not a ProfileDbo.
            this.bind(stmt, (ProfileDbo)entity);
         }

         // Each reference-typed value is null-checked and bound as SQL NULL when absent. The
         // primitive fields (height, start weight, age, training frequency and the calisthenics
         // flag) are bound directly, so those columns never receive NULL from this method.
         protected void bind(SupportSQLiteStatement statement, ProfileDbo entity) {
            String converted;
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getMotivationalCoach() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getMotivationalCoach());
            }

            if (entity.getUnits() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUnits());
            }

            // Height is a primitive double here, bound as is with no null branch.
            statement.bindDouble(4, entity.getHeight());
            if (entity.getFitnessLevel() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFitnessLevel());
            }

            if (entity.getPreferredEnvironment() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getPreferredEnvironment());
            }

            if (entity.getName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getName());
            }

            // The list is stored as the converter's text form, and a null result from listToString
            // binds NULL. The same local is reused for all five converted columns, so each value
            // is bound before the next conversion overwrites it.
            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getTargetMuscles());
            if (converted == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, converted);
            }

            statement.bindDouble(9, entity.getStartWeight());
            if (entity.getPreferredWorkoutDuration() == null) {
               statement.bindNull(10);
            } else {
               // The boxed duration is unboxed only in the non-null branch, so a missing duration
               // is stored as NULL instead of raising a NullPointerException.
               statement.bindLong(10, (long)entity.getPreferredWorkoutDuration().intValue());
            }

            // Age is a primitive int widened to long; unlike the profile_update binding, it is
            // never bound as NULL here.
            statement.bindLong(11, (long)entity.getAge());
            if (entity.getPrimaryGoal() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getPrimaryGoal());
            }

            if (entity.getGender() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getGender());
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHealthProblems());
            if (converted == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHomeEquipment());
            if (converted == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getGymEquipment());
            if (converted == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getWorkoutActivities());
            if (converted == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, converted);
            }

            if (entity.getBodyType() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getBodyType());
            }

            statement.bindLong(19, (long)entity.getTrainingFrequency());
            // A nullable Boolean keeps three states in one INTEGER column: null binds NULL, true
            // binds 1 and false binds 0, which getProfile decodes back to null, true and false.
            Integer onboardingValue;
            if (entity.getOnboardingCompleted() == null) {
               onboardingValue = null;
            } else {
               boolean completed = entity.getOnboardingCompleted().booleanValue();
               int completedFlag = completed ? 1 : 0;
               onboardingValue = completedFlag;
            }

            if (onboardingValue == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)onboardingValue);
            }

            // The calisthenics flag is a primitive boolean, so this column always receives 0 or 1.
            statement.bindLong(21, (long)(entity.isCalisthenicsEnabled() ? 1 : 0));
         }
      };
      this.profileUpdateInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         protected String createQuery() {
            // Most columns here use camelCase names, unlike the snake_case names in profile;
            // getProfileUpdate looks columns up by these same names, so a rename has to change
            // both places. 23 placeholders map to bind indexes 1 to 23.
            return "INSERT OR REPLACE INTO `profile_update` (`id`,`name`,`age`,`height`,`weight`,`gender`,`preferredWorkoutDuration`,`fitnessLevel`,`environment`,`healthProblems`,`units`,`primaryGoal`,`timestamp`,`homeEquipment`,`gymEquipment`,`bodyType`,`targetMuscles`,`workoutActivities`,`trainingFrequency`,`onboarding_completed`,`image_storage_consent`,`is_calisthenics_enabled`,`additional_profile_params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, Object entity) {
            this.bind(stmt, (ProfileUpdateDbo)entity);
         }

         // Unlike the profile binding, age, height, weight, duration, training frequency and all
         // three flags are boxed here, so each gets a null check and may be stored as NULL; only
         // the timestamp is bound unconditionally.
         protected void bind(SupportSQLiteStatement statement, ProfileUpdateDbo entity) {
            String converted;
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getAge() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)entity.getAge().intValue());
            }

            if (entity.getHeight() == null) {
               statement.bindNull(4);
            } else {
               // The Double is unboxed into bindDouble only after the null check above has passed.
               statement.bindDouble(4, entity.getHeight());
            }

            if (entity.getWeight() == null) {
               statement.bindNull(5);
            } else {
               statement.bindDouble(5, entity.getWeight());
            }

            if (entity.getGender() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getGender());
            }

            if (entity.getPreferredWorkoutDuration() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)entity.getPreferredWorkoutDuration().intValue());
            }

            if (entity.getFitnessLevel() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getFitnessLevel());
            }

            if (entity.getEnvironment() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getEnvironment());
            }

            // Health problems binds at index 10 here but at 14 in the profile insert; each index
            // follows its own table's column list.
            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHealthProblems());
            if (converted == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, converted);
            }

            if (entity.getUnits() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getUnits());
            }

            if (entity.getPrimaryGoal() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getPrimaryGoal());
            }

            // The timestamp is a primitive long, bound as is with no NULL case.
            statement.bindLong(13, entity.getTimestamp());
            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHomeEquipment());
            if (converted == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getGymEquipment());
            if (converted == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, converted);
            }

            if (entity.getBodyType() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getBodyType());
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getTargetMuscles());
            if (converted == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getWorkoutActivities());
            if (converted == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, converted);
            }

            if (entity.getTrainingFrequency() == null) {
               statement.bindNull(19);
            } else {
               statement.bindLong(19, (long)entity.getTrainingFrequency().intValue());
            }

            // One Boolean local is reused for onboarding, image consent and calisthenics; each is
            // turned into NULL, 1 or 0 and bound before the local is reassigned.
            Boolean flag = entity.getOnboardingCompleted();
            Integer onboardingValue;
            if (flag == null) {
               onboardingValue = null;
            } else {
               boolean onboarding = entity.getOnboardingCompleted().booleanValue();
               int onboardingFlag = onboarding ? 1 : 0;
               onboardingValue = onboardingFlag;
            }

            if (onboardingValue == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)onboardingValue);
            }

            // Image consent uses the same three-state rule and binds at index 21.
            flag = entity.getImageStorageConsent();
            Integer consentValue;
            if (flag == null) {
               consentValue = null;
            } else {
               boolean consent = entity.getImageStorageConsent().booleanValue();
               int consentFlag = consent ? 1 : 0;
               consentValue = consentFlag;
            }

            if (consentValue == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, (long)consentValue);
            }

            // Here calisthenics is a nullable Boolean, so, unlike in profile, this column can hold
            // NULL.
            flag = entity.isCalisthenicsEnabled();
            Integer calisthenicsValue;
            if (flag == null) {
               calisthenicsValue = null;
            } else {
               boolean calisthenics = entity.isCalisthenicsEnabled().booleanValue();
               int calisthenicsFlag = calisthenics ? 1 : 0;
               calisthenicsValue = calisthenicsFlag;
            }

            if (calisthenicsValue == null) {
               statement.bindNull(22);
            } else {
               statement.bindLong(22, (long)calisthenicsValue);
            }

            // The extra parameters map is stored as JSON text from toJson; a null result binds
            // NULL, and getProfileUpdate parses the text back with fromJson.
            converted = ProfileDaoImpl.getMapConverter(ProfileDaoImpl.this).toJson(entity.getAdditionalProfileParams());
            if (converted == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, converted);
            }

         }
      };
      // No WHERE clause, so executing it removes every row of profile_update.
      this.deleteProfileUpdateQuery = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM profile_update";
         }
      };
      // No WHERE clause, so executing it removes every row of profile.
      this.deleteProfileQuery = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM profile";
         }
      };
   }

   /**
    * Deletes every row of profile_update. The result is Unit once the statement has run. An
    * exception from beginTransaction(), executeUpdateDelete() or setTransactionSuccessful()
    * propagates after both finally blocks have run.
    */
   @Override
   public Object deleteProfileUpdates(Continuation continuation) {
      // true tells CoroutinesRoom the callable runs in a transaction, so it is dispatched on
      // Room's transaction context; the suspending result reaches the caller through the
      // continuation.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // The statement is taken before beginTransaction() and handed back in the outer
            // finally. It is returned even when beginTransaction(), executeUpdateDelete() or
            // setTransactionSuccessful() throws.
            SupportSQLiteStatement _stmt = ProfileDaoImpl.getDeleteProfileUpdateQuery(ProfileDaoImpl.this).acquire();

            Unit result;
            try {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  // setTransactionSuccessful() is reached only if executeUpdateDelete() returned
                  // without throwing. endTransaction() in the inner finally runs on both paths.
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).setTransactionSuccessful();
                  // Unit is the only result; the deleted-row count returned by executeUpdateDelete
                  // is dropped.
                  result = Unit.INSTANCE;
               } finally {
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).endTransaction();
               }
            } finally {
               ProfileDaoImpl.getDeleteProfileUpdateQuery(ProfileDaoImpl.this).release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Each of these static accessors returns one private field of the given instance; the inner
    * classes call them to reach the converters, adapters, statements and database.
    */
   static TypeConverters getListConverter(ProfileDaoImpl dao) {
      return dao.listConverter;
   }

   static RoomDatabase getDatabase(ProfileDaoImpl dao) {
      return dao.database;
   }

   static EntityInsertionAdapter getProfileInsertionAdapter(ProfileDaoImpl dao) {
      return dao.profileInsertionAdapter;
   }

   static EntityInsertionAdapter getProfileUpdateInsertionAdapter(ProfileDaoImpl dao) {
      return dao.profileUpdateInsertionAdapter;
   }

   static MapJsonConverter getMapConverter(ProfileDaoImpl dao) {
      return dao.mapConverter;
   }

   static SharedSQLiteStatement getDeleteProfileQuery(ProfileDaoImpl dao) {
      return dao.deleteProfileQuery;
   }

   static SharedSQLiteStatement getDeleteProfileUpdateQuery(ProfileDaoImpl dao) {
      return dao.deleteProfileUpdateQuery;
   }

   /**
    * Returns the shared immutable list from Collections.emptyList, so adding to or removing from
    * the result throws UnsupportedOperationException.
    */
   public static List createEmptyList() {
      List emptyList = Collections.emptyList();
      return emptyList;
   }

   @Override
   public Flow getProfile() {
      // LIMIT 1 reads at most one row even if the table holds several, and with no ORDER BY which
      // row comes first is not fixed by the query.
      final String _sql = "SELECT * FROM profile LIMIT 1";
      // The query takes zero bind arguments; this one RoomSQLiteQuery is held by the callable and
      // used again on every re-run of the flow.
      final RoomSQLiteQuery _statementCount = RoomSQLiteQuery.acquire(_sql, 0);
      // false runs the read outside a transaction, and the table array ["profile"] is what Room
      // watches, so any write to profile makes the flow call again and emit the new result.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"profile"}, new Callable() {
         @Override
         protected void finalize() {
            // Returns the query to Room's pool when the callable is garbage-collected, because
            // call may run many times and cannot give it back after any single run.
            _statementCount.release();
         }

         @Override
         public ProfileDbo call() {
            // false reads straight from the returned cursor without copying it, and null passes no
            // cancellation signal.
            Cursor _cursor = DBUtil.query(ProfileDaoImpl.getDatabase(ProfileDaoImpl.this), _statementCount, false, null);

            ProfileDbo profile;
            try {
               // Indexes are looked up by column name, so the column order SELECT * yields does
               // not matter, but a missing column throws IllegalArgumentException.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfMotivationalCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "motivational_coach");
               int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
               int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
               int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
               int _cursorIndexOfPreferredEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_environment");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfTargetMuscles = CursorUtil.getColumnIndexOrThrow(_cursor, "target_muscles");
               int _cursorIndexOfStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "start_weight");
               int _cursorIndexOfPreferredWorkoutDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_workout_duration");
               int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
               int _cursorIndexOfPrimaryGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_goal");
               int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
               int _cursorIndexOfHealthProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "health_problems");
               int _cursorIndexOfHomeEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "home_equipment");
               int _cursorIndexOfGymEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_equipment");
               int _cursorIndexOfWorkoutActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_activities");
               int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
               int _cursorIndexOfTrainingFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "training_frequency");
               int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
               int _cursorIndexOfIsCalisthenicsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_calisthenics_enabled");
               ProfileDbo _result = null;
               // On an empty table moveToFirst returns false, _result stays null, and the flow
               // emits null.
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                  String _tmpMotivationalCoach = _cursor.isNull(_cursorIndexOfMotivationalCoach) ? null : _cursor.getString(_cursorIndexOfMotivationalCoach);
                  String _tmpUnits = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                  // Height, start weight, age and training frequency are read without null checks
                  // into primitives, matching how they are bound.
                  double _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
                  String _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : _cursor.getString(_cursorIndexOfFitnessLevel);
                  String _tmpPreferredEnvironment = _cursor.isNull(_cursorIndexOfPreferredEnvironment) ? null : _cursor.getString(_cursorIndexOfPreferredEnvironment);
                  String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  List _tmpTargetMuscles;
                  String _tmp = _cursor.isNull(_cursorIndexOfTargetMuscles) ? null : _cursor.getString(_cursorIndexOfTargetMuscles);
                  // stringToList receives null for a NULL column; what it returns then is up to
                  // the converter.
                  _tmpTargetMuscles = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp);
                  double _tmpStartWeight = _cursor.getDouble(_cursorIndexOfStartWeight);
                  Integer _tmpPreferredWorkoutDuration = _cursor.isNull(_cursorIndexOfPreferredWorkoutDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPreferredWorkoutDuration));
                  int _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                  String _tmpPrimaryGoal = _cursor.isNull(_cursorIndexOfPrimaryGoal) ? null : _cursor.getString(_cursorIndexOfPrimaryGoal);
                  String _tmpGender = _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender);
                  List _tmpHealthProblems;
                  String _tmp_1 = _cursor.isNull(_cursorIndexOfHealthProblems) ? null : _cursor.getString(_cursorIndexOfHealthProblems);
                  _tmpHealthProblems = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_1);
                  List _tmpHomeEquipment;
                  String _tmp_2 = _cursor.isNull(_cursorIndexOfHomeEquipment) ? null : _cursor.getString(_cursorIndexOfHomeEquipment);
                  _tmpHomeEquipment = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_2);
                  List _tmpGymEquipment;
                  String _tmp_3 = _cursor.isNull(_cursorIndexOfGymEquipment) ? null : _cursor.getString(_cursorIndexOfGymEquipment);
                  _tmpGymEquipment = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_3);
                  List _tmpWorkoutActivities;
                  String _tmp_4 = _cursor.isNull(_cursorIndexOfWorkoutActivities) ? null : _cursor.getString(_cursorIndexOfWorkoutActivities);
                  _tmpWorkoutActivities = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_4);
                  String _tmpBodyType = _cursor.isNull(_cursorIndexOfBodyType) ? null : _cursor.getString(_cursorIndexOfBodyType);
                  int _tmpTrainingFrequency = _cursor.getInt(_cursorIndexOfTrainingFrequency);
                  boolean _tmpIsCalisthenicsEnabled;
                  Boolean _tmpOnboardingCompleted;
                  // Decodes the three-state flag: NULL gives null, 0 gives false and any other
                  // integer gives true, so 1 and 2 both read as true.
                  if (_cursor.isNull(_cursorIndexOfOnboardingCompleted)) {
                     _tmpOnboardingCompleted = null;
                  } else {
                     int _tmp_7 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                     Boolean _tmp_8 = _tmp_7 != 0;
                     _tmpOnboardingCompleted = _tmp_8;
                  }

                  // Read without a null check into a primitive boolean, true for any nonzero
                  // value.
                  _tmpIsCalisthenicsEnabled = _cursor.getInt(_cursorIndexOfIsCalisthenicsEnabled) != 0;
                  // Arguments are positional and must follow the ProfileDbo constructor's
                  // parameter order.
                  _result = new ProfileDbo(_tmpId, _tmpMotivationalCoach, _tmpUnits, _tmpHeight, _tmpFitnessLevel, _tmpPreferredEnvironment, _tmpName, _tmpTargetMuscles, _tmpStartWeight, _tmpPreferredWorkoutDuration, _tmpAge, _tmpPrimaryGoal, _tmpGender, _tmpHealthProblems, _tmpHomeEquipment, _tmpGymEquipment, _tmpWorkoutActivities, _tmpBodyType, _tmpTrainingFrequency, _tmpOnboardingCompleted, _tmpIsCalisthenicsEnabled);
               }

               profile = _result;
            } finally {
               // Closed in finally, so the cursor is released even when a column lookup or a
               // conversion throws.
               _cursor.close();
            }

            return profile;
         }
      });
   }

   @Override
   public Flow getProfileUpdate() {
      // Same shape as getProfile: at most one row, and an empty profile_update table makes the
      // flow emit null.
      final String _sql = "SELECT * FROM profile_update LIMIT 1";
      final RoomSQLiteQuery _statementCount = RoomSQLiteQuery.acquire(_sql, 0);
      // Watches only profile_update, so writes to profile do not re-run this query.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"profile_update"}, new Callable() {
         @Override
         protected void finalize() {
            _statementCount.release();
         }

         @Override
         public ProfileUpdateDbo call() throws Exception {
            Cursor _cursor = DBUtil.query(ProfileDaoImpl.getDatabase(ProfileDaoImpl.this), _statementCount, false, null);

            ProfileUpdateDbo profileUpdate;
            try {
               // Columns are looked up by the camelCase names used in the profile_update insert.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
               int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
               int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
               int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
               int _cursorIndexOfPreferredWorkoutDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredWorkoutDuration");
               int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitnessLevel");
               int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
               int _cursorIndexOfHealthProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "healthProblems");
               int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
               int _cursorIndexOfPrimaryGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGoal");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               int _cursorIndexOfHomeEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "homeEquipment");
               int _cursorIndexOfGymEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "gymEquipment");
               int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
               int _cursorIndexOfTargetMuscles = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMuscles");
               int _cursorIndexOfWorkoutActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutActivities");
               int _cursorIndexOfTrainingFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingFrequency");
               int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
               int _cursorIndexOfImageStorageConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "image_storage_consent");
               int _cursorIndexOfIsCalisthenicsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_calisthenics_enabled");
               int _cursorIndexOfAdditionalProfileParams = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_profile_params");
               ProfileUpdateDbo _result = null;
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                  String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  // Nullable numeric columns are boxed, so a NULL age, height or weight comes back
                  // as null rather than 0.
                  Integer _tmpAge = _cursor.isNull(_cursorIndexOfAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAge));
                  Double _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfHeight));
                  Double _tmpWeight = _cursor.isNull(_cursorIndexOfWeight) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfWeight));
                  String _tmpGender = _cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender);
                  Integer _tmpPreferredWorkoutDuration = _cursor.isNull(_cursorIndexOfPreferredWorkoutDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPreferredWorkoutDuration));
                  String _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : _cursor.getString(_cursorIndexOfFitnessLevel);
                  String _tmpEnvironment = _cursor.isNull(_cursorIndexOfEnvironment) ? null : _cursor.getString(_cursorIndexOfEnvironment);
                  List _tmpHealthProblems;
                  String _tmp = _cursor.isNull(_cursorIndexOfHealthProblems) ? null : _cursor.getString(_cursorIndexOfHealthProblems);
                  _tmpHealthProblems = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp);
                  String _tmpUnits = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                  String _tmpPrimaryGoal = _cursor.isNull(_cursorIndexOfPrimaryGoal) ? null : _cursor.getString(_cursorIndexOfPrimaryGoal);
                  // The timestamp is read as a primitive long, matching its unconditional bind.
                  long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  List _tmpHomeEquipment;
                  String _tmp_1 = _cursor.isNull(_cursorIndexOfHomeEquipment) ? null : _cursor.getString(_cursorIndexOfHomeEquipment);
                  _tmpHomeEquipment = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_1);
                  List _tmpGymEquipment;
                  String _tmp_2 = _cursor.isNull(_cursorIndexOfGymEquipment) ? null : _cursor.getString(_cursorIndexOfGymEquipment);
                  _tmpGymEquipment = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_2);
                  String _tmpBodyType = _cursor.isNull(_cursorIndexOfBodyType) ? null : _cursor.getString(_cursorIndexOfBodyType);
                  List _tmpTargetMuscles;
                  String _tmp_3 = _cursor.isNull(_cursorIndexOfTargetMuscles) ? null : _cursor.getString(_cursorIndexOfTargetMuscles);
                  _tmpTargetMuscles = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_3);
                  List _tmpWorkoutActivities;
                  String _tmp_4 = _cursor.isNull(_cursorIndexOfWorkoutActivities) ? null : _cursor.getString(_cursorIndexOfWorkoutActivities);
                  _tmpWorkoutActivities = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp_4);
                  Integer _tmpTrainingFrequency = _cursor.isNull(_cursorIndexOfTrainingFrequency) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTrainingFrequency));
                  Boolean _tmpOnboardingCompleted;
                  if (_cursor.isNull(_cursorIndexOfOnboardingCompleted)) {
                     _tmpOnboardingCompleted = null;
                  } else {
                     int _tmp_7 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                     Boolean _tmp_8 = _tmp_7 != 0;
                     _tmpOnboardingCompleted = _tmp_8;
                  }

                  Boolean _tmpImageStorageConsent;
                  if (_cursor.isNull(_cursorIndexOfImageStorageConsent)) {
                     _tmpImageStorageConsent = null;
                  } else {
                     int _tmp_9 = _cursor.getInt(_cursorIndexOfImageStorageConsent);
                     // Same decoding as the onboarding flag: 0 gives false, any other integer
                     // gives true.
                     _tmpImageStorageConsent = _tmp_9 != 0;
                  }

                  Boolean _tmpIsCalisthenicsEnabled;
                  if (_cursor.isNull(_cursorIndexOfIsCalisthenicsEnabled)) {
                     _tmpIsCalisthenicsEnabled = null;
                  } else {
                     int _tmp_10 = _cursor.getInt(_cursorIndexOfIsCalisthenicsEnabled);
                     _tmpIsCalisthenicsEnabled = _tmp_10 != 0;
                  }

                  String _tmp_5 = _cursor.isNull(_cursorIndexOfAdditionalProfileParams) ? null : _cursor.getString(_cursorIndexOfAdditionalProfileParams);
                  // fromJson receives null for a NULL column; the map it then returns is up to the
                  // converter.
                  Map _tmpAdditionalProfileParams = ProfileDaoImpl.getMapConverter(ProfileDaoImpl.this).fromJson(_tmp_5);
                  // Arguments are positional and must follow the ProfileUpdateDbo constructor's
                  // parameter order.
                  _result = new ProfileUpdateDbo(_tmpId, _tmpName, _tmpAge, _tmpHeight, _tmpWeight, _tmpGender, _tmpPreferredWorkoutDuration, _tmpFitnessLevel, _tmpEnvironment, _tmpHealthProblems, _tmpUnits, _tmpPrimaryGoal, _tmpTimestamp, _tmpHomeEquipment, _tmpGymEquipment, _tmpBodyType, _tmpTargetMuscles, _tmpWorkoutActivities, _tmpTrainingFrequency, _tmpOnboardingCompleted, _tmpImageStorageConsent, _tmpIsCalisthenicsEnabled,
                     _tmpAdditionalProfileParams);
               }

               profileUpdate = _result;
            } finally {
               // Closed in finally, so the cursor is released on every path.
               _cursor.close();
            }

            return profileUpdate;
         }
      });
   }

   /**
    * Inserts or replaces one profile row in a write transaction and resumes the caller with Unit;
    * an exception from the insert propagates after endTransaction has rolled the write back.
    */
   @Override
   public Object insertProfile(final ProfileDbo profile, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // beginTransaction() is called outside the try, so endTransaction() runs only once
            // beginTransaction() has returned. After that, endTransaction() runs whether or not the
            // insert throws, and setTransactionSuccessful() runs only after insert() returns
            // normally.
            ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).beginTransaction();

            Unit result;
            try {
               ProfileDaoImpl.getProfileInsertionAdapter(ProfileDaoImpl.this).insert(profile);
               // Only reached once insert returned normally; without it, endTransaction would roll
               // the insert back.
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Same shape as insertProfile for profile_update: one replacing insert in its own transaction,
    * resuming with Unit.
    */
   @Override
   public Object insertProfileUpdate(final ProfileUpdateDbo profileUpdate, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // Begun outside the try, so endTransaction only runs for a transaction that actually
            // started.
            ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).beginTransaction();

            Unit result;
            try {
               ProfileDaoImpl.getProfileUpdateInsertionAdapter(ProfileDaoImpl.this).insert(profileUpdate);
               // Marks the insert to be kept; skipped when the insert throws, so endTransaction
               // then rolls it back.
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Removes every profile row in a write transaction; open getProfile flows then re-run their
    * query and emit null.
    */
   @Override
   public Object deleteProfile(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // Taken before the transaction starts and given back in the outer finally on every
            // path, including when beginTransaction throws.
            SupportSQLiteStatement _stmt = ProfileDaoImpl.getDeleteProfileQuery(ProfileDaoImpl.this).acquire();

            Unit result;
            try {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  // Reached only when the delete returned normally; endTransaction in the inner
                  // finally commits or rolls back.
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).endTransaction();
               }
            } finally {
               ProfileDaoImpl.getDeleteProfileQuery(ProfileDaoImpl.this).release(_stmt);
            }

            // Unit is the only result; the deleted-row count is dropped.
            return result;
         }
      }, continuation);
   }
}
