package app.profile.dao;

import Gk.g_2;

import app.profile.db.ProfileDbo;
import app.profile.db.ProfileUpdateDbo;

import app.database.migrations.MapJsonConverter;
import app.database.migrations.TypeConverters;

import android.database.Cursor;

import j4.j_2;
import j4.r_2;
import j4.u_2;
import j4.x_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.database.k_2;

/**
 * Reads and writes the profile and profile_update tables. Lists are stored as text through
 * listConverter, and the extra profile parameters are stored as JSON through mapConverter. Each
 * DAO instance creates its own pair of converters.
 */
public final class ProfileDaoImpl implements ProfileDao {
   private final r_2 database;

   private final j_2 profileInsertionAdapter;

   private final j_2 profileUpdateInsertionAdapter;

   private final x_2 deleteProfileUpdateQuery;

   private final x_2 deleteProfileQuery;

   private final TypeConverters listConverter = new TypeConverters();

   private final MapJsonConverter mapConverter = new MapJsonConverter();

   /**
    * Builds the two insert adapters and the two delete statements once. Each holds fixed SQL and
    * is reused by every later call on this DAO.
    */
   public ProfileDaoImpl(r_2 database) {
      this.database = database;
      this.profileInsertionAdapter = new j_2(database) {
         @Override
         protected String e() {
            // INSERT OR REPLACE makes SQLite delete any row that clashes on a primary or unique
            // key and insert this one, so saving the same key again overwrites instead of failing.
            // The 21 placeholders are filled by position: bind index n fills the n-th column named
            // here. Adding or moving a column means renumbering every later bind below.
            return "INSERT OR REPLACE INTO `profile` (`id`,`motivational_coach`,`units`,`height`,`fitness_level`,`preferred_environment`,`name`,`target_muscles`,`start_weight`,`preferred_workout_duration`,`age`,`primary_goal`,`gender`,`health_problems`,`home_equipment`,`gym_equipment`,`workout_activities`,`body_type`,`training_frequency`,`onboarding_completed`,`is_calisthenics_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void i(k_2 stmt, Object entity) {
            this.bind(stmt, (ProfileDbo)entity);
         }

         protected void bind(k_2 statement, ProfileDbo entity) {
            String converted;
            if (entity.getId() == null) {
               statement.O0(1);
            } else {
               statement.Q(1, entity.getId());
            }

            if (entity.getMotivationalCoach() == null) {
               statement.O0(2);
            } else {
               statement.Q(2, entity.getMotivationalCoach());
            }

            if (entity.getUnits() == null) {
               statement.O0(3);
            } else {
               statement.Q(3, entity.getUnits());
            }

            statement.a0(4, entity.getHeight());
            if (entity.getFitnessLevel() == null) {
               statement.O0(5);
            } else {
               statement.Q(5, entity.getFitnessLevel());
            }

            if (entity.getPreferredEnvironment() == null) {
               statement.O0(6);
            } else {
               statement.Q(6, entity.getPreferredEnvironment());
            }

            if (entity.getName() == null) {
               statement.O0(7);
            } else {
               statement.Q(7, entity.getName());
            }

            // The converter decides how a list is stored. When listToString returns null the
            // column gets NULL, and stringToList later receives that null on read.
            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getTargetMuscles());
            if (converted == null) {
               statement.O0(8);
            } else {
               statement.Q(8, converted);
            }

            statement.a0(9, entity.getStartWeight());
            if (entity.getPreferredWorkoutDuration() == null) {
               statement.O0(10);
            } else {
               // The Integer duration is widened to long for binding. Null binds NULL rather than
               // 0, so a missing duration stays distinct from a duration of 0.
               statement.l0(10, (long)entity.getPreferredWorkoutDuration().intValue());
            }

            statement.l0(11, (long)entity.getAge());
            if (entity.getPrimaryGoal() == null) {
               statement.O0(12);
            } else {
               statement.Q(12, entity.getPrimaryGoal());
            }

            if (entity.getGender() == null) {
               statement.O0(13);
            } else {
               statement.Q(13, entity.getGender());
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHealthProblems());
            if (converted == null) {
               statement.O0(14);
            } else {
               statement.Q(14, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHomeEquipment());
            if (converted == null) {
               statement.O0(15);
            } else {
               statement.Q(15, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getGymEquipment());
            if (converted == null) {
               statement.O0(16);
            } else {
               statement.Q(16, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getWorkoutActivities());
            if (converted == null) {
               statement.O0(17);
            } else {
               statement.Q(17, converted);
            }

            if (entity.getBodyType() == null) {
               statement.O0(18);
            } else {
               statement.Q(18, entity.getBodyType());
            }

            statement.l0(19, (long)entity.getTrainingFrequency());
            // The nullable Boolean is stored in three states: null binds NULL, false binds 0 and
            // true binds 1. On read any non-zero value counts as true, so a stored 2 comes back as
            // true.
            Integer onboardingValue;
            if (entity.getOnboardingCompleted() == null) {
               onboardingValue = null;
            } else {
               boolean completed = entity.getOnboardingCompleted().booleanValue();
               int completedFlag = completed ? 1 : 0;
               onboardingValue = completedFlag;
            }

            if (onboardingValue == null) {
               statement.O0(20);
            } else {
               statement.l0(20, (long)onboardingValue);
            }

            // Unlike onboarding_completed, this flag is a primitive here and always binds 0 or 1,
            // never NULL. The profile_update copy of the same flag can be NULL.
            statement.l0(21, (long)(entity.isCalisthenicsEnabled() ? 1 : 0));
         }
      };
      this.profileUpdateInsertionAdapter = new j_2(database) {
         @Override
         protected String e() {
            // Same replace-on-clash rule as the profile insert, with 23 columns and 23
            // placeholders. The column names mix camelCase and snake_case and must match the names
            // read back in getProfileUpdate exactly.
            return "INSERT OR REPLACE INTO `profile_update` (`id`,`name`,`age`,`height`,`weight`,`gender`,`preferredWorkoutDuration`,`fitnessLevel`,`environment`,`healthProblems`,`units`,`primaryGoal`,`timestamp`,`homeEquipment`,`gymEquipment`,`bodyType`,`targetMuscles`,`workoutActivities`,`trainingFrequency`,`onboarding_completed`,`image_storage_consent`,`is_calisthenics_enabled`,`additional_profile_params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void i(k_2 stmt, Object entity) {
            this.bind(stmt, (ProfileUpdateDbo)entity);
         }

         protected void bind(k_2 statement, ProfileUpdateDbo entity) {
            String converted;
            if (entity.getId() == null) {
               statement.O0(1);
            } else {
               statement.Q(1, entity.getId());
            }

            if (entity.getName() == null) {
               statement.O0(2);
            } else {
               statement.Q(2, entity.getName());
            }

            if (entity.getAge() == null) {
               statement.O0(3);
            } else {
               statement.l0(3, (long)entity.getAge().intValue());
            }

            if (entity.getHeight() == null) {
               statement.O0(4);
            } else {
               statement.a0(4, entity.getHeight());
            }

            if (entity.getWeight() == null) {
               statement.O0(5);
            } else {
               statement.a0(5, entity.getWeight());
            }

            if (entity.getGender() == null) {
               statement.O0(6);
            } else {
               statement.Q(6, entity.getGender());
            }

            if (entity.getPreferredWorkoutDuration() == null) {
               statement.O0(7);
            } else {
               statement.l0(7, (long)entity.getPreferredWorkoutDuration().intValue());
            }

            if (entity.getFitnessLevel() == null) {
               statement.O0(8);
            } else {
               statement.Q(8, entity.getFitnessLevel());
            }

            if (entity.getEnvironment() == null) {
               statement.O0(9);
            } else {
               statement.Q(9, entity.getEnvironment());
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHealthProblems());
            if (converted == null) {
               statement.O0(10);
            } else {
               statement.Q(10, converted);
            }

            if (entity.getUnits() == null) {
               statement.O0(11);
            } else {
               statement.Q(11, entity.getUnits());
            }

            if (entity.getPrimaryGoal() == null) {
               statement.O0(12);
            } else {
               statement.Q(12, entity.getPrimaryGoal());
            }

            // The timestamp is bound with no null check and read back with getLong. It is the one
            // profile_update value never bound as NULL here.
            statement.l0(13, entity.getTimestamp());
            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getHomeEquipment());
            if (converted == null) {
               statement.O0(14);
            } else {
               statement.Q(14, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getGymEquipment());
            if (converted == null) {
               statement.O0(15);
            } else {
               statement.Q(15, converted);
            }

            if (entity.getBodyType() == null) {
               statement.O0(16);
            } else {
               statement.Q(16, entity.getBodyType());
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getTargetMuscles());
            if (converted == null) {
               statement.O0(17);
            } else {
               statement.Q(17, converted);
            }

            converted = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).listToString(entity.getWorkoutActivities());
            if (converted == null) {
               statement.O0(18);
            } else {
               statement.Q(18, converted);
            }

            if (entity.getTrainingFrequency() == null) {
               statement.O0(19);
            } else {
               statement.l0(19, (long)entity.getTrainingFrequency().intValue());
            }

            // The same variable is reused for three nullable Booleans. Each value is then fetched
            // again through its getter, so each getter must return the same value on two calls in
            // a row.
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
               statement.O0(20);
            } else {
               statement.l0(20, (long)onboardingValue);
            }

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
               statement.O0(21);
            } else {
               statement.l0(21, (long)consentValue);
            }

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
               statement.O0(22);
            } else {
               statement.l0(22, (long)calisthenicsValue);
            }

            // The extra parameters map is stored as a single JSON text column. A null from toJson
            // binds NULL, and fromJson receives that null on read.
            converted = ProfileDaoImpl.getMapConverter(ProfileDaoImpl.this).toJson(entity.getAdditionalProfileParams());
            if (converted == null) {
               statement.O0(23);
            } else {
               statement.Q(23, converted);
            }

         }
      };
      this.deleteProfileUpdateQuery = new x_2(database) {
         @Override
         public String e() {
            return "DELETE FROM profile_update";
         }
      };
      this.deleteProfileQuery = new x_2(database) {
         @Override
         public String e() {
            return "DELETE FROM profile";
         }
      };
   }

   /**
    * Deletes every row of profile_update. The result is Unit once the statement has run. An
    * exception from e(), V() or D() propagates after both finally blocks have run.
    */
   @Override
   public Object deleteProfileUpdates(Continuation continuation) {
      return androidx.room.a_2.c(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // The statement is taken before e() and handed back in the outer finally. It is
            // returned even when e(), V() or D() throws.
            k_2 _stmt = ProfileDaoImpl.getDeleteProfileUpdateQuery(ProfileDaoImpl.this).b();

            Unit result;
            try {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).e();

               try {
                  _stmt.V();
                  // D() is reached only if V() returned without throwing. i() in the inner finally
                  // runs on both paths.
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).D();
                  result = Unit.a;
               } finally {
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).i();
               }
            } finally {
               ProfileDaoImpl.getDeleteProfileUpdateQuery(ProfileDaoImpl.this).h(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * The anonymous adapters and callables below reach the private fields through these static
    * accessors.
    */
   static TypeConverters getListConverter(ProfileDaoImpl dao) {
      return dao.listConverter;
   }

   static r_2 getDatabase(ProfileDaoImpl dao) {
      return dao.database;
   }

   static j_2 getProfileInsertionAdapter(ProfileDaoImpl dao) {
      return dao.profileInsertionAdapter;
   }

   static j_2 getProfileUpdateInsertionAdapter(ProfileDaoImpl dao) {
      return dao.profileUpdateInsertionAdapter;
   }

   static MapJsonConverter getMapConverter(ProfileDaoImpl dao) {
      return dao.mapConverter;
   }

   static x_2 getDeleteProfileQuery(ProfileDaoImpl dao) {
      return dao.deleteProfileQuery;
   }

   static x_2 getDeleteProfileUpdateQuery(ProfileDaoImpl dao) {
      return dao.deleteProfileUpdateQuery;
   }

   /**
    * Collections.emptyList returns a shared immutable list. Adding to it throws
    * UnsupportedOperationException.
    */
   public static List createEmptyList() {
      List emptyList = Collections.emptyList();
      return emptyList;
   }

   @Override
   public g_2 getProfile() {
      // LIMIT 1 reads at most one row. On an empty table moveToFirst returns false, _result stays
      // null and call() returns null. If several rows exist, this query does not fix which one
      // comes first.
      final String _sql = "SELECT * FROM profile LIMIT 1";
      final u_2 _statementCount = u_2.c(_sql, 0);
      return androidx.room.a_2.a(this.database, false, new String[]{"profile"}, new Callable() {
         // _statementCount is released only here, when the Callable is garbage-collected. Until
         // then every call() reuses the same query object instead of building a new one.
         @Override
         protected void finalize() {
            _statementCount.h();
         }

         @Override
         public ProfileDbo call() {
            Cursor _cursor = l4.b_2.e(ProfileDaoImpl.getDatabase(ProfileDaoImpl.this), _statementCount, false, null);

            ProfileDbo profile;
            try {
               // Each name must match the column name in the insert SQL exactly. Renaming a column
               // means changing it here, in the insert SQL and in the bind order.
               int _cursorIndexOfId = l4.a_2.d(_cursor, "id");
               int _cursorIndexOfMotivationalCoach = l4.a_2.d(_cursor, "motivational_coach");
               int _cursorIndexOfUnits = l4.a_2.d(_cursor, "units");
               int _cursorIndexOfHeight = l4.a_2.d(_cursor, "height");
               int _cursorIndexOfFitnessLevel = l4.a_2.d(_cursor, "fitness_level");
               int _cursorIndexOfPreferredEnvironment = l4.a_2.d(_cursor, "preferred_environment");
               int _cursorIndexOfName = l4.a_2.d(_cursor, "name");
               int _cursorIndexOfTargetMuscles = l4.a_2.d(_cursor, "target_muscles");
               int _cursorIndexOfStartWeight = l4.a_2.d(_cursor, "start_weight");
               int _cursorIndexOfPreferredWorkoutDuration = l4.a_2.d(_cursor, "preferred_workout_duration");
               int _cursorIndexOfAge = l4.a_2.d(_cursor, "age");
               int _cursorIndexOfPrimaryGoal = l4.a_2.d(_cursor, "primary_goal");
               int _cursorIndexOfGender = l4.a_2.d(_cursor, "gender");
               int _cursorIndexOfHealthProblems = l4.a_2.d(_cursor, "health_problems");
               int _cursorIndexOfHomeEquipment = l4.a_2.d(_cursor, "home_equipment");
               int _cursorIndexOfGymEquipment = l4.a_2.d(_cursor, "gym_equipment");
               int _cursorIndexOfWorkoutActivities = l4.a_2.d(_cursor, "workout_activities");
               int _cursorIndexOfBodyType = l4.a_2.d(_cursor, "body_type");
               int _cursorIndexOfTrainingFrequency = l4.a_2.d(_cursor, "training_frequency");
               int _cursorIndexOfOnboardingCompleted = l4.a_2.d(_cursor, "onboarding_completed");
               int _cursorIndexOfIsCalisthenicsEnabled = l4.a_2.d(_cursor, "is_calisthenics_enabled");
               ProfileDbo _result = null;
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                  String _tmpMotivationalCoach = _cursor.isNull(_cursorIndexOfMotivationalCoach) ? null : _cursor.getString(_cursorIndexOfMotivationalCoach);
                  String _tmpUnits = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                  // height, start_weight, age and training_frequency are read with no isNull
                  // check. This matches their binds, which never write NULL.
                  double _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
                  String _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : _cursor.getString(_cursorIndexOfFitnessLevel);
                  String _tmpPreferredEnvironment = _cursor.isNull(_cursorIndexOfPreferredEnvironment) ? null : _cursor.getString(_cursorIndexOfPreferredEnvironment);
                  String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  List _tmpTargetMuscles;
                  String _tmp = _cursor.isNull(_cursorIndexOfTargetMuscles) ? null : _cursor.getString(_cursorIndexOfTargetMuscles);
                  _tmpTargetMuscles = ProfileDaoImpl.getListConverter(ProfileDaoImpl.this).stringToList(_tmp);
                  double _tmpStartWeight = _cursor.getDouble(_cursorIndexOfStartWeight);
                  // A NULL duration stays null here, matching the nullable bind in the insert.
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
                  // A NULL column maps back to a null Boolean, so "not set" is kept apart from
                  // false.
                  if (_cursor.isNull(_cursorIndexOfOnboardingCompleted)) {
                     _tmpOnboardingCompleted = null;
                  } else {
                     int _tmp_7 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                     Boolean _tmp_8 = _tmp_7 != 0;
                     _tmpOnboardingCompleted = _tmp_8;
                  }

                  // Read with no isNull check, matching the bind that always writes 0 or 1.
                  _tmpIsCalisthenicsEnabled = _cursor.getInt(_cursorIndexOfIsCalisthenicsEnabled) != 0;
                  _result = new ProfileDbo(_tmpId, _tmpMotivationalCoach, _tmpUnits, _tmpHeight, _tmpFitnessLevel, _tmpPreferredEnvironment, _tmpName, _tmpTargetMuscles, _tmpStartWeight, _tmpPreferredWorkoutDuration, _tmpAge, _tmpPrimaryGoal, _tmpGender, _tmpHealthProblems, _tmpHomeEquipment, _tmpGymEquipment, _tmpWorkoutActivities, _tmpBodyType, _tmpTrainingFrequency, _tmpOnboardingCompleted, _tmpIsCalisthenicsEnabled);
               }

               profile = _result;
            } finally {
               // Closed in finally, so the cursor is released even if a converter throws while the
               // row is being built.
               _cursor.close();
            }

            return profile;
         }
      });
   }

   @Override
   public g_2 getProfileUpdate() {
      // At most one row is read. On an empty table call() returns null, and with several rows the
      // order is not fixed by this query.
      final String _sql = "SELECT * FROM profile_update LIMIT 1";
      final u_2 _statementCount = u_2.c(_sql, 0);
      return androidx.room.a_2.a(this.database, false, new String[]{"profile_update"}, new Callable() {
         @Override
         protected void finalize() {
            _statementCount.h();
         }

         @Override
         public ProfileUpdateDbo call() {
            Cursor _cursor = l4.b_2.e(ProfileDaoImpl.getDatabase(ProfileDaoImpl.this), _statementCount, false, null);

            ProfileUpdateDbo profileUpdate;
            try {
               int _cursorIndexOfId = l4.a_2.d(_cursor, "id");
               int _cursorIndexOfName = l4.a_2.d(_cursor, "name");
               int _cursorIndexOfAge = l4.a_2.d(_cursor, "age");
               int _cursorIndexOfHeight = l4.a_2.d(_cursor, "height");
               int _cursorIndexOfWeight = l4.a_2.d(_cursor, "weight");
               int _cursorIndexOfGender = l4.a_2.d(_cursor, "gender");
               int _cursorIndexOfPreferredWorkoutDuration = l4.a_2.d(_cursor, "preferredWorkoutDuration");
               int _cursorIndexOfFitnessLevel = l4.a_2.d(_cursor, "fitnessLevel");
               int _cursorIndexOfEnvironment = l4.a_2.d(_cursor, "environment");
               int _cursorIndexOfHealthProblems = l4.a_2.d(_cursor, "healthProblems");
               int _cursorIndexOfUnits = l4.a_2.d(_cursor, "units");
               int _cursorIndexOfPrimaryGoal = l4.a_2.d(_cursor, "primaryGoal");
               int _cursorIndexOfTimestamp = l4.a_2.d(_cursor, "timestamp");
               int _cursorIndexOfHomeEquipment = l4.a_2.d(_cursor, "homeEquipment");
               int _cursorIndexOfGymEquipment = l4.a_2.d(_cursor, "gymEquipment");
               int _cursorIndexOfBodyType = l4.a_2.d(_cursor, "bodyType");
               int _cursorIndexOfTargetMuscles = l4.a_2.d(_cursor, "targetMuscles");
               int _cursorIndexOfWorkoutActivities = l4.a_2.d(_cursor, "workoutActivities");
               int _cursorIndexOfTrainingFrequency = l4.a_2.d(_cursor, "trainingFrequency");
               int _cursorIndexOfOnboardingCompleted = l4.a_2.d(_cursor, "onboarding_completed");
               int _cursorIndexOfImageStorageConsent = l4.a_2.d(_cursor, "image_storage_consent");
               int _cursorIndexOfIsCalisthenicsEnabled = l4.a_2.d(_cursor, "is_calisthenics_enabled");
               int _cursorIndexOfAdditionalProfileParams = l4.a_2.d(_cursor, "additional_profile_params");
               ProfileUpdateDbo _result = null;
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                  String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  // Almost every profile_update value is checked for NULL and boxed, so unset
                  // fields come back as null rather than 0. The timestamp is the exception.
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
                  // A NULL training frequency comes back as null. The profile table stores this
                  // value as a plain int instead.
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
                     _tmpImageStorageConsent = _tmp_9 != 0;
                  }

                  Boolean _tmpIsCalisthenicsEnabled;
                  if (_cursor.isNull(_cursorIndexOfIsCalisthenicsEnabled)) {
                     _tmpIsCalisthenicsEnabled = null;
                  } else {
                     int _tmp_10 = _cursor.getInt(_cursorIndexOfIsCalisthenicsEnabled);
                     _tmpIsCalisthenicsEnabled = _tmp_10 != 0;
                  }

                  // A NULL column passes null to fromJson. What comes back for null is up to the
                  // converter.
                  String _tmp_5 = _cursor.isNull(_cursorIndexOfAdditionalProfileParams) ? null : _cursor.getString(_cursorIndexOfAdditionalProfileParams);
                  Map _tmpAdditionalProfileParams = ProfileDaoImpl.getMapConverter(ProfileDaoImpl.this).fromJson(_tmp_5);
                  _result = new ProfileUpdateDbo(_tmpId, _tmpName, _tmpAge, _tmpHeight, _tmpWeight, _tmpGender, _tmpPreferredWorkoutDuration, _tmpFitnessLevel, _tmpEnvironment, _tmpHealthProblems, _tmpUnits, _tmpPrimaryGoal, _tmpTimestamp, _tmpHomeEquipment, _tmpGymEquipment, _tmpBodyType, _tmpTargetMuscles, _tmpWorkoutActivities, _tmpTrainingFrequency, _tmpOnboardingCompleted, _tmpImageStorageConsent, _tmpIsCalisthenicsEnabled,
                     _tmpAdditionalProfileParams);
               }

               profileUpdate = _result;
            } finally {
               // Closed in finally, so the cursor is released even if a converter throws.
               _cursor.close();
            }

            return profileUpdate;
         }
      });
   }

   /**
    * Writes one profile row, replacing any row that clashes on a key, as set by the insert SQL.
    */
   @Override
   public Object insertProfile(final ProfileDbo profile, Continuation continuation) {
      return androidx.room.a_2.c(this.database, true, new Callable() {
         @Override
         public Unit call() {
            // e() is called outside the try, so i() runs only once e() has returned. After that,
            // i() runs whether or not the insert throws, and D() runs only after k() returns
            // normally.
            ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).e();

            Unit result;
            try {
               ProfileDaoImpl.getProfileInsertionAdapter(ProfileDaoImpl.this).k(profile);
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).D();
               result = Unit.a;
            } finally {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).i();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Writes one profile_update row, with the same replace-on-clash rule and call order as
    * insertProfile.
    */
   @Override
   public Object insertProfileUpdate(final ProfileUpdateDbo profileUpdate, Continuation continuation) {
      return androidx.room.a_2.c(this.database, true, new Callable() {
         @Override
         public Unit call() {
            ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).e();

            Unit result;
            try {
               ProfileDaoImpl.getProfileUpdateInsertionAdapter(ProfileDaoImpl.this).k(profileUpdate);
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).D();
               result = Unit.a;
            } finally {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).i();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Deletes every row of profile, with the same statement handling and call order as
    * deleteProfileUpdates.
    */
   @Override
   public Object deleteProfile(Continuation continuation) {
      return androidx.room.a_2.c(this.database, true, new Callable() {
         @Override
         public Unit call() {
            k_2 _stmt = ProfileDaoImpl.getDeleteProfileQuery(ProfileDaoImpl.this).b();

            Unit result;
            try {
               ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).e();

               try {
                  _stmt.V();
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).D();
                  result = Unit.a;
               } finally {
                  ProfileDaoImpl.getDatabase(ProfileDaoImpl.this).i();
               }
            } finally {
               ProfileDaoImpl.getDeleteProfileQuery(ProfileDaoImpl.this).h(_stmt);
            }

            return result;
         }
      }, continuation);
   }
}
