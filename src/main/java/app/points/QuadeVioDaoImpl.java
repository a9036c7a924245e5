/*
 * Stores and loads body-scan analysis results as single rows of body_scan_analysis_result through
 * Room. Each write goes through one INSERT OR REPLACE adapter that flattens the entity and its
 * nested objects into 90 positional parameters. insertAll runs that adapter over a list and upsert
 * runs it for one object, each inside its own transaction, while deleteAll clears the table with a
 * reusable DELETE statement. Two readers pick the row with the highest id and both return null for
 * an empty table: observeLatest is a Flow that queries again whenever the table changes, and
 * getLatest is a one-shot suspend call. The two converter fields are shared by the writer and both
 * readers, so their string formats tie every new write to the rows already stored.
 */
package app.points;

import app.quameno.BodyComponentMasses;
import app.quameno.BodyComponentPercentages;
import app.quameno.QuadeVioAnalysisResultDbo;
import app.quameno.QuadeVioFmiReferenceRangeBounds;
import app.quameno.QuadeVioHealthyRange;
import app.quameno.QuadeVioLmiReferenceRangeBounds;
import app.quameno.QuadeVioNutritionSummary;
import app.quameno.QuadeVioRoadmapData;
import app.quameno.Macronutrients;
import app.quameno.SummaryRecord;
import app.quameno.TypesOfWorkouts;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.migrations.TypeConverters;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Stores each QuadeVioAnalysisResultDbo as one flat row of body_scan_analysis_result. Embedded
 * objects become columns named with prefixes such as roadmap_data_ and
 * fmi_reference_range_bounds_. The column set appears in four places: the INSERT list, the
 * binding, and the two readers. All four must agree.
 */
public final class QuadeVioDaoImpl implements QuadeVioDao {
    /**
     * The one database every member of this class works on. The adapter and the DELETE statement
     * are built on it in the constructor, the write methods begin and end their transactions on
     * it, and both readers query it. All fields are per instance, so two DAOs built on different
     * RoomDatabase objects share nothing, and writes through one are not seen by the other's Flow.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement together with its bind logic. insertAll and upsert
     * both go through it, so a row is written the same way whichever method stores it. Its type is
     * raw, so insert accepts any object, and the only type check on what reaches the table is the
     * cast inside bind.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Turns the nutrition summary's two lists into one string each for placeholders 34 and 35, and
     * both readers turn those strings back with stringToList. listToString and stringToList must
     * stay inverse for a stored row to read back as it was written; changing the string format
     * also changes how rows already on disk are read, since nothing here records which format a
     * row used.
     */
    private final TypeConverters stringListConverter = new TypeConverters();

    /**
     * Handles the roadmap points list the same way for the last placeholder: formatPoints produces
     * the text that is bound, and parsePoints rebuilds the list in both readers. The same inverse
     * rule applies, and the one instance is created with the DAO and used by the writer and both
     * readers alike.
     */
    private final PointCodec roadmapPointsConverter = new PointCodec();

    /**
     * The DELETE statement, compiled on first use and reused across calls. deleteAll borrows it
     * with acquire and must give it back with release even when the delete fails; while it is
     * still lent out, a later acquire gets a freshly compiled statement instead of the shared one.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the adapter and the DELETE statement but runs no SQL. Each statement is compiled only
     * when a DAO method first acquires it, so an error in the INSERT text, such as a column name
     * the table lacks, surfaces on the first write rather than when the DAO is created.
     */
    public QuadeVioDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Each insert call acquires this statement, runs bind for one entity and executes it,
        // repeating that per element when given a list. If an element throws while binding or
        // executing, insert stops there; the rows already executed stay pending inside the
        // caller's open transaction, and because the success mark is then never set,
        // endTransaction rolls them back.
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            // With OR REPLACE, a new row that collides with an existing one on a uniqueness
            // constraint makes SQLite delete the old row and insert the new one in its place.
            // Nothing is merged, so every column is rewritten from the entity. Example: storing an
            // entity with id 5 evaluates nullif(5, 0) to 5, and where id is the colliding key, all
            // stored values of row 5 are replaced by the new ones.
            @Override
            protected String createQuery() {
                // An id of 0 is stored as NULL so that a new id gets generated.
                return "INSERT OR REPLACE INTO `body_scan_analysis_result` (`id`,`scan_timestamp`,`insufficient_essential_fat_tips`,`insufficient_normal_stored_fat_tips`,`age`,`height`,`sex`,`fitness_level`,`activity_level`,`fitness_goal`,`total_weight`,`lmi`,`lmi_category`,`fmi`,`fmi_category`,`resting_metabolic_rate_per_day`,`resting_metabolic_rate_per_week`,`resting_metabolic_rate_per_year`,`num_nyc_marathons`,`nutrition_plan`,`energy_expendature`,`calories_deficit_or_proficit`,`calories_per_day_for_nutrition_plan`,`roadmap_type`,`overall_summary_bottom_line`,`overall_summary_things_to_do`,`overall_summary_things_to_avoid`,`training_summary_bottom_line`,`training_summary_things_to_do`,`training_summary_things_to_avoid`,`types_of_workouts_types`,`types_of_workouts_duration`,`types_of_workouts_frequency`,`nutrition_summary_things_to_do`,`nutrition_summary_things_to_avoid`,`body_component_percentages_total_fat_percentage`,`body_component_percentages_lean_percentage`,`body_component_percentages_essential_fat_percentage`,`body_component_percentages_normal_stored_fat_percentage`,`body_component_percentages_insufficient_essential_fat_percentage`,`body_component_percentages_insufficient_normal_stored_fat_percentage`,`body_component_percentages_excessive_fat_percentage`,`body_component_masses_total_fat_mass`,`body_component_masses_lean_mass`,`body_component_masses_essential_fat_mass`,`body_component_masses_insufficient_essential_fat_mass`,`body_component_masses_normal_stored_fat_mass`,`body_component_masses_insufficient_normal_stored_fat_mass`,`body_component_masses_excessive_fat_mass`,`lmi_reference_range_bounds_lowlower_bound`,`lmi_reference_range_bounds_lowupper_bound`,`lmi_reference_range_bounds_averagelower_bound`,`lmi_reference_range_bounds_averageupper_bound`,`lmi_reference_range_bounds_fitnesslower_bound`,`lmi_reference_range_bounds_fitnessupper_bound`,`lmi_reference_range_bounds_athleticlower_bound`,`lmi_reference_range_bounds_athleticupper_bound`,`fmi_reference_range_bounds_very_low_lower_bound`,`fmi_reference_range_bounds_very_low_upper_bound`,`fmi_reference_range_bounds_lowlower_bound`,`fmi_reference_range_bounds_lowupper_bound`,`fmi_reference_range_bounds_healthylower_bound`,`fmi_reference_range_bounds_healthyupper_bound`,`fmi_reference_range_bounds_highlower_bound`,`fmi_reference_range_bounds_highupper_bound`,`fmi_reference_range_bounds_very_highlower_bound`,`fmi_reference_range_bounds_very_highupper_bound`,`macronutrients_carbohydrates`,`macronutrients_proteins`,`macronutrients_fats`,`roadmap_data_target_category`,`roadmap_data_fat_to_burn`,`roadmap_data_calories_to_burn`,`roadmap_data_calories_to_burn_per_day`,`roadmap_data_days`,`roadmap_data_pushups`,`roadmap_data_running_miles`,`roadmap_data_yoga_hours`,`roadmap_data_target_fat_percentage`,`roadmap_data_should_change_goal`,`roadmap_data_lmi`,`roadmap_data_target_weight`,`roadmap_data_lean_mass_to_gain`,`roadmap_data_target_category_name`,`roadmap_data_target_lmi`,`roadmap_data_days_to_result`,`roadmap_data_workouts`,`roadmap_data_eggs`,`roadmap_data_days_are_exceeded`,`roadmap_data_roadmap_points`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Runs once per entity before each execution. Every one of the 90 indexes is set on
            // each call, either to a value or to NULL, so nothing bound for the previous entity
            // can leak into the next row when the adapter reuses the statement across a list.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast assumes every entity handed to this adapter is a
                // QuadeVioAnalysisResultDbo; any other type throws ClassCastException here.
                bindAnalysisResult(statement, (QuadeVioAnalysisResultDbo) entity);
            }

            // Placeholder n binds column n of the list returned by createQuery(). There are 90
            // columns and 90 placeholders, numbered from 1 as SQLite requires. Adding, removing or
            // moving a column means editing the column list, the VALUES list and every later index
            // here, and then updating both readers below. A skipped index leaves that parameter
            // unbound, and an index that is off by one shifts values into the wrong columns.
            protected void bindAnalysisResult(SupportSQLiteStatement statement,
                                              QuadeVioAnalysisResultDbo entity) {
                // The id is widened to long for bindLong, and the readers bring it back with
                // getInt into the int that the entity constructor takes. Whether this exact id is
                // kept or a new one is generated is decided by the nullif call in the SQL, not by
                // anything here.
                statement.bindLong(1, entity.getId());
                // The scan timestamp is the only long field: bindLong here and getLong in the
                // readers, so its full range round-trips. The readers choose the newest row by id,
                // so this value plays no part in which row counts as latest.
                statement.bindLong(2, entity.getScanTimestamp());
                // Each nullable String goes through this null test because the framework's
                // bindString rejects a null value; bindNull stores SQL NULL instead, and the
                // readers' isNull test turns it back into null. Example: an entity with no
                // insufficient-essential-fat tips stores NULL at placeholder 3 and reads back with
                // a null field, not an empty string.
                if (entity.getInsufficientEssentialFatTips() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getInsufficientEssentialFatTips());
                }
                if (entity.getInsufficientNormalStoredFatTips() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getInsufficientNormalStoredFatTips());
                }
                // Age and height are ints widened to long, because bindLong is the only integer
                // binder SupportSQLiteStatement offers; the readers narrow them back with getInt.
                // Neither has a NULL path, so these columns always hold a number, and 0 is stored
                // as 0.
                statement.bindLong(5, (long) entity.getAge());
                statement.bindLong(6, (long) entity.getHeight());
                // Sex, fitness level, activity level and fitness goal are written as free text.
                // Nothing here checks them against a set of allowed values, so whatever string the
                // entity holds is stored and read back unchanged, and a null stays distinct from
                // an empty string because only null takes the bindNull branch.
                if (entity.getSex() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSex());
                }
                if (entity.getFitnessLevel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFitnessLevel());
                }
                if (entity.getActivityLevel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getActivityLevel());
                }
                if (entity.getFitnessGoal() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFitnessGoal());
                }
                // Total weight, LMI and FMI are primitive doubles with no NULL branch, so 0.0 is
                // stored as 0.0. SQLite stores a NaN bound as a double as NULL, and the readers'
                // getDouble turns that NULL into 0.0, so a NaN here reads back as 0.0.
                statement.bindDouble(11, entity.getTotalWeight());
                statement.bindDouble(12, entity.getLmi());
                // The category strings are stored next to their index values but are not derived
                // from them here; a category that disagrees with its LMI or FMI number is written
                // exactly as the entity gives it.
                if (entity.getLmiCategory() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLmiCategory());
                }
                statement.bindDouble(14, entity.getFmi());
                if (entity.getFmiCategory() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getFmiCategory());
                }
                // Resting metabolic rate per day, week and year are three separate int columns.
                // None is computed from another in this class, so each is stored exactly as the
                // entity holds it, with the usual widening to long and getInt on the way back.
                statement.bindLong(16, (long) entity.getRestingMetabolicRatePerDay());
                statement.bindLong(17, (long) entity.getRestingMetabolicRatePerWeek());
                statement.bindLong(18, (long) entity.getRestingMetabolicRatePerYear());
                statement.bindLong(19, (long) entity.getNumNycMarathons());
                // The nutrition plan is a single nullable string, separate from the nutrition
                // summary lists further down, and it passes through no converter.
                if (entity.getNutritionPlan() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getNutritionPlan());
                }
                // Energy expenditure and the two calorie values are ints. bindLong keeps the sign,
                // so a negative value in the getCaloriesDeficitOrProficit field, for example -500,
                // is stored as -500 and getInt returns -500.
                statement.bindLong(21, (long) entity.getEnergyExpendature());
                statement.bindLong(22, (long) entity.getCaloriesDeficitOrProficit());
                statement.bindLong(23, (long) entity.getCaloriesPerDayForNutritionPlan());
                // The roadmap type string sits among the top-level columns, separate from the
                // roadmap_data_ group that begins at placeholder 71.
                if (entity.getRoadmapType() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getRoadmapType());
                }
                // From here the nested holders are flattened. Each holder, that is both summaries,
                // workout types, nutrition summary, percentages, masses, both bound sets,
                // macronutrients and roadmap data, is dereferenced with no null test. An entity
                // holding a null one throws NullPointerException during binding, and the insert
                // stops at that entity.
                SummaryRecord overallSummary = entity.getOverallSummary();
                // Overall and training summaries share the SummaryRecord type and differ only in
                // their target indexes: 25 to 27 here, 28 to 30 for training. All six values are
                // Strings, so a block copied with the wrong indexes still compiles and silently
                // swaps text between the two summaries.
                if (overallSummary.getBottomLine() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, overallSummary.getBottomLine());
                }
                if (overallSummary.getThingsToDo() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, overallSummary.getThingsToDo());
                }
                if (overallSummary.getThingsToAvoid() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, overallSummary.getThingsToAvoid());
                }
                // The training summary fills placeholders 28 to 30 in the same field order as the
                // overall one: bottom line, things to do, things to avoid. That is also the
                // argument order of the SummaryRecord constructor the readers call.
                SummaryRecord trainingSummary = entity.getTrainingSummary();
                if (trainingSummary.getBottomLine() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, trainingSummary.getBottomLine());
                }
                if (trainingSummary.getThingsToDo() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, trainingSummary.getThingsToDo());
                }
                if (trainingSummary.getThingsToAvoid() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, trainingSummary.getThingsToAvoid());
                }
                // The three workout fields are single strings and go straight into placeholders 31
                // to 33; unlike the nutrition summary just below, they pass through no converter.
                TypesOfWorkouts typesOfWorkouts = entity.getTypesOfWorkouts();
                if (typesOfWorkouts.getTypes() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, typesOfWorkouts.getTypes());
                }
                if (typesOfWorkouts.getDuration() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, typesOfWorkouts.getDuration());
                }
                if (typesOfWorkouts.getFrequency() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, typesOfWorkouts.getFrequency());
                }
                // The nutrition summary's two fields are lists, so each becomes one string before
                // binding. The null test is on the converter's result rather than on the list, so
                // whether a null or an empty list ends up as NULL in the table is decided by
                // listToString.
                QuadeVioNutritionSummary nutritionSummary = entity.getNutritionSummary();
                String _tmp = stringListConverter.listToString(nutritionSummary.getThingsToDo());
                if (_tmp == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _tmp);
                }
                // Things to avoid takes the same converter path into placeholder 35. The two lists
                // are converted independently, so one column can be NULL while the other holds
                // text.
                String _tmp_1 = stringListConverter.listToString(nutritionSummary.getThingsToAvoid());
                if (_tmp_1 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _tmp_1);
                }
                // Seven percentage doubles, always bound. In this group normal stored fat comes
                // before insufficient essential fat; the mass group that follows orders those two
                // the other way round, and each group matches its own columns and its own
                // constructor.
                BodyComponentPercentages bodyComponentPercentages = entity.getBodyComponentPercentages();
                statement.bindDouble(36, bodyComponentPercentages.getTotalFatPercentage());
                statement.bindDouble(37, bodyComponentPercentages.getLeanPercentage());
                statement.bindDouble(38, bodyComponentPercentages.getEssentialFatPercentage());
                statement.bindDouble(39, bodyComponentPercentages.getNormalStoredFatPercentage());
                statement.bindDouble(40, bodyComponentPercentages.getInsufficientEssentialFatPercentage());
                statement.bindDouble(41, bodyComponentPercentages.getInsufficientNormalStoredFatPercentage());
                statement.bindDouble(42, bodyComponentPercentages.getExcessiveFatPercentage());
                // Seven mass doubles at placeholders 43 to 49, with insufficient essential fat
                // before normal stored fat. All are doubles, so copying the percentage block's
                // order here would compile and store those two masses in each other's columns.
                BodyComponentMasses bodyComponentMasses = entity.getBodyComponentMasses();
                statement.bindDouble(43, bodyComponentMasses.getTotalFatMass());
                statement.bindDouble(44, bodyComponentMasses.getLeanMass());
                statement.bindDouble(45, bodyComponentMasses.getEssentialFatMass());
                statement.bindDouble(46, bodyComponentMasses.getInsufficientEssentialFatMass());
                statement.bindDouble(47, bodyComponentMasses.getNormalStoredFatMass());
                statement.bindDouble(48, bodyComponentMasses.getInsufficientNormalStoredFatMass());
                statement.bindDouble(49, bodyComponentMasses.getExcessiveFatMass());
                // The LMI set holds four ranges, low, average, fitness and athletic, on
                // placeholders 50 to 57; the FMI set holds five on 58 to 67. Each range takes two
                // consecutive placeholders, lower bound first.
                QuadeVioLmiReferenceRangeBounds lmiReferenceRangeBounds = entity.getLmiReferenceRangeBounds();
                // Each QuadeVioHealthyRange is also dereferenced directly, so all nine range
                // objects must be non-null. Their two bounds are nullable Doubles, each stored in
                // its own column, so a range open at one end stores NULL on that side and reads
                // back as null there.
                QuadeVioHealthyRange _tmp_2 = lmiReferenceRangeBounds.getLow();
                // Example: a low range with lower bound 17.0 and no upper bound binds 17.0 at
                // placeholder 50 and NULL at 51, and the readers rebuild it as a range of 17.0 and
                // null. The null test must come before bindDouble, because unboxing a null Double
                // throws NullPointerException.
                if (_tmp_2.getLowerBound() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindDouble(50, _tmp_2.getLowerBound());
                }
                if (_tmp_2.getUpperBound() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindDouble(51, _tmp_2.getUpperBound());
                }
                // The average range fills placeholders 52 and 53. Its column names join the range
                // name directly to the bound name, as in averagelower_bound, and the readers look
                // the columns up by exactly these spellings.
                QuadeVioHealthyRange _tmp_3 = lmiReferenceRangeBounds.getAverage();
                if (_tmp_3.getLowerBound() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindDouble(52, _tmp_3.getLowerBound());
                }
                if (_tmp_3.getUpperBound() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindDouble(53, _tmp_3.getUpperBound());
                }
                // The fitness range takes placeholders 54 and 55, with the same null handling as
                // every other bound.
                QuadeVioHealthyRange _tmp_4 = lmiReferenceRangeBounds.getFitness();
                if (_tmp_4.getLowerBound() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindDouble(54, _tmp_4.getLowerBound());
                }
                if (_tmp_4.getUpperBound() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindDouble(55, _tmp_4.getUpperBound());
                }
                // The athletic range closes the LMI set at 56 and 57; the next placeholder belongs
                // to the FMI set.
                QuadeVioHealthyRange _tmp_5 = lmiReferenceRangeBounds.getAthletic();
                if (_tmp_5.getLowerBound() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindDouble(56, _tmp_5.getLowerBound());
                }
                if (_tmp_5.getUpperBound() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindDouble(57, _tmp_5.getUpperBound());
                }
                // The FMI set starts here. Its first range writes to very_low_lower_bound and
                // very_low_upper_bound, the only bound columns with an underscore between range
                // name and bound; the rest look like highlower_bound. The readers must use each
                // spelling exactly as it stands.
                QuadeVioFmiReferenceRangeBounds fmiReferenceRangeBounds = entity.getFmiReferenceRangeBounds();
                QuadeVioHealthyRange _tmp_6 = fmiReferenceRangeBounds.getVeryLow();
                if (_tmp_6.getLowerBound() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindDouble(58, _tmp_6.getLowerBound());
                }
                if (_tmp_6.getUpperBound() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindDouble(59, _tmp_6.getUpperBound());
                }
                // The FMI low range goes to fmi_reference_range_bounds_lowlower_bound and its
                // upper twin at placeholders 60 and 61; only the prefix tells these columns apart
                // from the LMI low range.
                QuadeVioHealthyRange _tmp_7 = fmiReferenceRangeBounds.getLow();
                if (_tmp_7.getLowerBound() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindDouble(60, _tmp_7.getLowerBound());
                }
                if (_tmp_7.getUpperBound() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindDouble(61, _tmp_7.getUpperBound());
                }
                // The healthy range sits in the middle of the FMI set at 62 and 63.
                QuadeVioHealthyRange _tmp_8 = fmiReferenceRangeBounds.getHealthy();
                if (_tmp_8.getLowerBound() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindDouble(62, _tmp_8.getLowerBound());
                }
                if (_tmp_8.getUpperBound() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindDouble(63, _tmp_8.getUpperBound());
                }
                // The high range takes 64 and 65.
                QuadeVioHealthyRange _tmp_9 = fmiReferenceRangeBounds.getHigh();
                if (_tmp_9.getLowerBound() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindDouble(64, _tmp_9.getLowerBound());
                }
                if (_tmp_9.getUpperBound() == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindDouble(65, _tmp_9.getUpperBound());
                }
                // Very high closes the bound block at 67. Placeholder 68 starts the
                // macronutrients, so adding another range anywhere here would shift every index
                // from 68 to 90 as well as the column list and the VALUES count.
                QuadeVioHealthyRange _tmp_10 = fmiReferenceRangeBounds.getVeryHigh();
                if (_tmp_10.getLowerBound() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindDouble(66, _tmp_10.getLowerBound());
                }
                if (_tmp_10.getUpperBound() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindDouble(67, _tmp_10.getUpperBound());
                }
                // Three ints, each widened to long with no NULL path; the readers pass them to the
                // Macronutrients constructor in the same order, carbohydrates, proteins, fats.
                Macronutrients macronutrients = entity.getMacronutrients();
                statement.bindLong(68, (long) macronutrients.getCarbohydrates());
                statement.bindLong(69, (long) macronutrients.getProteins());
                statement.bindLong(70, (long) macronutrients.getFats());
                // Most roadmap fields are boxed and nullable, so each gets its own null test. The
                // one primitive is shouldChangeGoal at placeholder 80, which always stores 1 or 0.
                QuadeVioRoadmapData roadmapData = entity.getRoadmapData();
                if (roadmapData.getTargetCategory() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindString(71, roadmapData.getTargetCategory());
                }
                // Fat to burn is a Double at 72; null stays NULL, which the readers keep distinct
                // from 0.0.
                if (roadmapData.getFatToBurn() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindDouble(72, roadmapData.getFatToBurn());
                }
                // Integer roadmap fields are tested for null before the cast, because unboxing a
                // null Integer throws NullPointerException; a non-null value is widened to long.
                // Example: 2100 calories to burn stores 2100 at placeholder 73, while a null
                // stores NULL.
                if (roadmapData.getCaloriesToBurn() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindLong(73, (long) roadmapData.getCaloriesToBurn());
                }
                if (roadmapData.getCaloriesToBurnPerDay() == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindLong(74, (long) roadmapData.getCaloriesToBurnPerDay());
                }
                if (roadmapData.getDays() == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindLong(75, (long) roadmapData.getDays());
                }
                // The push-up count goes to the column spelled roadmap_data_pushups, with no
                // underscore inside pushups; the readers use that same spelling.
                if (roadmapData.getPushUps() == null) {
                    statement.bindNull(76);
                } else {
                    statement.bindLong(76, (long) roadmapData.getPushUps());
                }
                // Running miles and yoga hours are Integers, so only whole numbers are stored, and
                // the readers use getInt for both.
                if (roadmapData.getRunningMiles() == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindLong(77, (long) roadmapData.getRunningMiles());
                }
                if (roadmapData.getYogaHours() == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindLong(78, (long) roadmapData.getYogaHours());
                }
                // Target fat percentage is a nullable Double at 79, just before the boolean.
                if (roadmapData.getTargetFatPercentage() == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindDouble(79, roadmapData.getTargetFatPercentage());
                }
                // Stored as 1 for true and 0 for false. The readers treat any non-zero value as
                // true and make no isNull test, which holds up because this branch never writes
                // NULL.
                statement.bindLong(80, roadmapData.getShouldChangeGoal() ? 1L : 0L);
                // A second LMI value inside the roadmap, separate from the top-level LMI at
                // placeholder 12; this one is nullable and lives in roadmap_data_lmi.
                if (roadmapData.getLmi() == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindDouble(81, roadmapData.getLmi());
                }
                // Target weight and lean mass to gain are nullable Doubles at 82 and 83, both with
                // the same null-then-bind pattern.
                if (roadmapData.getTargetWeight() == null) {
                    statement.bindNull(82);
                } else {
                    statement.bindDouble(82, roadmapData.getTargetWeight());
                }
                if (roadmapData.getLeanMassToGain() == null) {
                    statement.bindNull(83);
                } else {
                    statement.bindDouble(83, roadmapData.getLeanMassToGain());
                }
                // The target category name is a separate string from the target category at 71;
                // both are stored, and neither is filled from the other here.
                if (roadmapData.getTargetCategoryName() == null) {
                    statement.bindNull(84);
                } else {
                    statement.bindString(84, roadmapData.getTargetCategoryName());
                }
                // Target LMI is a nullable Double at 85.
                if (roadmapData.getTargetLmi() == null) {
                    statement.bindNull(85);
                } else {
                    statement.bindDouble(85, roadmapData.getTargetLmi());
                }
                // Days to result, workouts and eggs are nullable Integers on 86 to 88, each
                // widened to long when present.
                if (roadmapData.getDaysToResult() == null) {
                    statement.bindNull(86);
                } else {
                    statement.bindLong(86, (long) roadmapData.getDaysToResult());
                }
                if (roadmapData.getWorkouts() == null) {
                    statement.bindNull(87);
                } else {
                    statement.bindLong(87, (long) roadmapData.getWorkouts());
                }
                if (roadmapData.getEggs() == null) {
                    statement.bindNull(88);
                } else {
                    statement.bindLong(88, (long) roadmapData.getEggs());
                }
                // The nullable Boolean first becomes a nullable Integer: null stays null, true
                // becomes 1, false becomes 0. Keeping three states means a NULL in this column
                // reads back as null, not as false.
                final Integer _tmp_11;
                if (roadmapData.getDaysAreExceeded() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = roadmapData.getDaysAreExceeded() ? 1 : 0;
                }
                // Only the intermediate Integer is tested here; unboxing it is safe on this path
                // because the null case went to bindNull.
                if (_tmp_11 == null) {
                    statement.bindNull(89);
                } else {
                    statement.bindLong(89, (long) _tmp_11);
                }
                // The last placeholder. Whatever getRoadmapPoints returns, null included, is
                // handed straight to formatPoints, so the codec decides what an absent list
                // becomes; only a null string from it is stored as NULL.
                String _tmp_12 = roadmapPointsConverter.formatPoints(roadmapData.getRoadmapPoints());
                if (_tmp_12 == null) {
                    statement.bindNull(90);
                } else {
                    statement.bindString(90, _tmp_12);
                }
            }
        };
        // There is no WHERE clause, so every row is removed; the SQL has no placeholders, so
        // nothing is bound before it runs.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM body_scan_analysis_result";
                return _query;
            }
        };
    }

    // This DAO needs no type converters supplied from outside.
    public static List getRequiredConverters() {
        // Collections.emptyList() returns one shared immutable list, the same object on every
        // call, so callers can read it but can't add to it.
        return Collections.emptyList();
    }

    /**
     * Stores each item with its own INSERT OR REPLACE, all in one transaction: if any item fails,
     * none of the list is kept. Items are applied in list order, so when two items collide on id,
     * the later one's values are what remain. The Continuation parameter and Object return are how
     * this suspend function appears from Java; a Kotlin caller resumes with Unit.
     */
    @Override
    public Object insertAll(final List items, Continuation p1) {
        // The true argument asks CoroutinesRoom to run the callable on the database's transaction
        // dispatcher, which suits the explicit begin and end calls inside.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // setTransactionSuccessful() is reached only when the adapter returned without
                // throwing; endTransaction() in the finally runs on both paths. Keep the adapter
                // call between the two, and keep setTransactionSuccessful() last inside the try.
                database.beginTransaction();
                try {
                    // An empty list runs no INSERT, and the transaction still commits with nothing
                    // changed. insert returns nothing, so callers don't learn which ids were
                    // generated.
                    insertionAdapter.insert(items);
                    database.setTransactionSuccessful();
                    // Returning from inside the try still runs the finally first, so the caller
                    // receives Unit only after endTransaction has committed.
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction; without the earlier success mark, this rolls back
                    // every row this call inserted.
                    database.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Writes one entity with the same INSERT OR REPLACE as insertAll, so it either adds a row or
     * replaces the row it collides with. A lone statement is already atomic in SQLite; the
     * explicit transaction gives it the same commit-or-roll-back frame as the list path.
     */
    @Override
    public Object upsert(final QuadeVioAnalysisResultDbo result, Continuation p1) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // Same pattern as insertAll: setTransactionSuccessful() runs only after insert()
                // returns normally, and endTransaction() runs regardless.
                database.beginTransaction();
                try {
                    // The single-object insert returns nothing, so a caller who passed id 0 gets
                    // no generated id back from this method and needs a separate read to learn it.
                    insertionAdapter.insert(result);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Removes every row in one DELETE inside a transaction; on an empty table it changes nothing
     * and still commits. Because observeLatest's Flow watches this table, a successful delete
     * makes that Flow query again and emit null.
     */
    @Override
    public Object deleteAll(Continuation p1) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // acquire lends out the shared compiled statement, or creates a new one if it is
                // already lent; the outer finally returns it whatever happens inside.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    // The call after executeUpdateDelete() runs only when the delete returned
                    // normally; the finally call runs either way.
                    try {
                        // The returned row count is dropped, so callers learn only that the delete
                        // finished, not how many rows it removed.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs after the inner finally has ended the transaction, so the statement is
                    // handed back only once the database work is over, even when the delete or the
                    // commit threw.
                    deleteAllStatement.release(_stmt);
                }
            }
        }, p1);
    }

    /**
     * Emits the newest row, or null when the table is empty, and emits again each time Room
     * reports the table changed. Newest means the highest id, not the latest scan_timestamp: with
     * row id 3 at timestamp 200 and row id 5 at timestamp 100, it emits the id 5 row.
     */
    @Override
    public Flow observeLatest() {
        final String _sql = "SELECT * FROM body_scan_analysis_result ORDER BY id DESC LIMIT 1";
        // The query takes no parameters, hence 0. This one query object is built per observeLatest
        // call and reused by every re-run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read runs outside a transaction. The array lists the tables whose
        // changes trigger a re-run; a query that also read another table would need that table
        // named here to stay current.
        return CoroutinesRoom.createFlow(database, false, new String[]{"body_scan_analysis_result"}, new Callable() {
            @Override
            public QuadeVioAnalysisResultDbo call() {
                // Each re-run opens a fresh cursor, and the finally closes it whatever happens
                // while reading.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so their order in SELECT * doesn't matter, only
                    // their spelling. getColumnIndexOrThrow throws IllegalArgumentException for an
                    // unknown name, and these lookups run before moveToFirst, so a renamed column
                    // fails even when the table is empty.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfScanTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_timestamp");
                    final int _cursorIndexOfInsufficientEssentialFatTips = CursorUtil.getColumnIndexOrThrow(_cursor, "insufficient_essential_fat_tips");
                    final int _cursorIndexOfInsufficientNormalStoredFatTips = CursorUtil.getColumnIndexOrThrow(_cursor, "insufficient_normal_stored_fat_tips");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_level");
                    final int _cursorIndexOfFitnessGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_goal");
                    final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "total_weight");
                    final int _cursorIndexOfLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi");
                    final int _cursorIndexOfLmiCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_category");
                    final int _cursorIndexOfFmi = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi");
                    final int _cursorIndexOfFmiCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_category");
                    final int _cursorIndexOfRestingMetabolicRatePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_day");
                    final int _cursorIndexOfRestingMetabolicRatePerWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_week");
                    final int _cursorIndexOfRestingMetabolicRatePerYear = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_year");
                    final int _cursorIndexOfNumNycMarathons = CursorUtil.getColumnIndexOrThrow(_cursor, "num_nyc_marathons");
                    final int _cursorIndexOfNutritionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_plan");
                    final int _cursorIndexOfEnergyExpendature = CursorUtil.getColumnIndexOrThrow(_cursor, "energy_expendature");
                    final int _cursorIndexOfCaloriesDeficitOrProficit = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_deficit_or_proficit");
                    final int _cursorIndexOfCaloriesPerDayForNutritionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_per_day_for_nutrition_plan");
                    final int _cursorIndexOfRoadmapType = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_type");
                    final int _cursorIndexOfOverallSummaryBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_bottom_line");
                    final int _cursorIndexOfOverallSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_things_to_do");
                    final int _cursorIndexOfOverallSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_things_to_avoid");
                    final int _cursorIndexOfTrainingSummaryBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_bottom_line");
                    final int _cursorIndexOfTrainingSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_things_to_do");
                    final int _cursorIndexOfTrainingSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_things_to_avoid");
                    final int _cursorIndexOfTypesOfWorkoutsTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_types");
                    final int _cursorIndexOfTypesOfWorkoutsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_duration");
                    final int _cursorIndexOfTypesOfWorkoutsFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_frequency");
                    final int _cursorIndexOfNutritionSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_summary_things_to_do");
                    final int _cursorIndexOfNutritionSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_summary_things_to_avoid");
                    final int _cursorIndexOfBodyComponentPercentagesTotalFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_total_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesLeanPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_lean_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesEssentialFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_essential_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesNormalStoredFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_normal_stored_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesInsufficientEssentialFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_insufficient_essential_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesInsufficientNormalStoredFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_insufficient_normal_stored_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesExcessiveFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_excessive_fat_percentage");
                    final int _cursorIndexOfBodyComponentMassesTotalFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_total_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesLeanMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_lean_mass");
                    final int _cursorIndexOfBodyComponentMassesEssentialFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_essential_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesInsufficientEssentialFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_insufficient_essential_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesNormalStoredFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_normal_stored_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesInsufficientNormalStoredFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_insufficient_normal_stored_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesExcessiveFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_excessive_fat_mass");
                    final int _cursorIndexOfLmiReferenceRangeBoundsLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_lowlower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_lowupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_averagelower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_averageupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_fitnesslower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_fitnessupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_athleticlower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_athleticupper_bound");
                    // The two FMI very-low names carry an underscore before lower and upper, while
                    // every other bound name runs straight on; each string must match its column
                    // exactly.
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_low_lower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_low_upper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_lowlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_lowupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_healthylower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_healthyupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHighLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_highlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHighUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_highupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_highlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_highupper_bound");
                    final int _cursorIndexOfMacronutrientsCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_carbohydrates");
                    final int _cursorIndexOfMacronutrientsProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_proteins");
                    final int _cursorIndexOfMacronutrientsFats = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_fats");
                    final int _cursorIndexOfRoadmapDataTargetCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_category");
                    final int _cursorIndexOfRoadmapDataFatToBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_fat_to_burn");
                    final int _cursorIndexOfRoadmapDataCaloriesToBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_calories_to_burn");
                    final int _cursorIndexOfRoadmapDataCaloriesToBurnPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_calories_to_burn_per_day");
                    final int _cursorIndexOfRoadmapDataDays = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days");
                    final int _cursorIndexOfRoadmapDataPushUps = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_pushups");
                    final int _cursorIndexOfRoadmapDataRunningMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_running_miles");
                    final int _cursorIndexOfRoadmapDataYogaHours = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_yoga_hours");
                    final int _cursorIndexOfRoadmapDataTargetFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_fat_percentage");
                    final int _cursorIndexOfRoadmapDataShouldChangeGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_should_change_goal");
                    final int _cursorIndexOfRoadmapDataLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_lmi");
                    final int _cursorIndexOfRoadmapDataTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_weight");
                    final int _cursorIndexOfRoadmapDataLeanMassToGain = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_lean_mass_to_gain");
                    final int _cursorIndexOfRoadmapDataTargetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_category_name");
                    final int _cursorIndexOfRoadmapDataTargetLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_lmi");
                    final int _cursorIndexOfRoadmapDataDaysToResult = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days_to_result");
                    final int _cursorIndexOfRoadmapDataWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_workouts");
                    final int _cursorIndexOfRoadmapDataEggs = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_eggs");
                    final int _cursorIndexOfRoadmapDataDaysAreExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days_are_exceeded");
                    final int _cursorIndexOfRoadmapDataRoadmapPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_roadmap_points");
                    // Set on both branches below: the built entity when a row exists, null
                    // otherwise, which the Flow then emits.
                    final QuadeVioAnalysisResultDbo _result;
                    // Only the first row is read; LIMIT 1 already ensures at most one, so no loop
                    // is needed.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final long _tmpScanTimestamp;
                        _tmpScanTimestamp = _cursor.getLong(_cursorIndexOfScanTimestamp);
                        final String _tmpInsufficientEssentialFatTips;
                        // Nullable text columns are checked with isNull and become null, matching
                        // the writer's bindNull branch for the same field.
                        if (_cursor.isNull(_cursorIndexOfInsufficientEssentialFatTips)) {
                            _tmpInsufficientEssentialFatTips = null;
                        } else {
                            _tmpInsufficientEssentialFatTips = _cursor.getString(_cursorIndexOfInsufficientEssentialFatTips);
                        }
                        final String _tmpInsufficientNormalStoredFatTips;
                        if (_cursor.isNull(_cursorIndexOfInsufficientNormalStoredFatTips)) {
                            _tmpInsufficientNormalStoredFatTips = null;
                        } else {
                            _tmpInsufficientNormalStoredFatTips = _cursor.getString(_cursorIndexOfInsufficientNormalStoredFatTips);
                        }
                        final int _tmpAge;
                        // Primitive columns are read with no isNull test, so a NULL here would
                        // come back as 0. The writer never binds NULL to these columns, so the
                        // values come back as written.
                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        final String _tmpFitnessLevel;
                        if (_cursor.isNull(_cursorIndexOfFitnessLevel)) {
                            _tmpFitnessLevel = null;
                        } else {
                            _tmpFitnessLevel = _cursor.getString(_cursorIndexOfFitnessLevel);
                        }
                        final String _tmpActivityLevel;
                        if (_cursor.isNull(_cursorIndexOfActivityLevel)) {
                            _tmpActivityLevel = null;
                        } else {
                            _tmpActivityLevel = _cursor.getString(_cursorIndexOfActivityLevel);
                        }
                        final String _tmpFitnessGoal;
                        if (_cursor.isNull(_cursorIndexOfFitnessGoal)) {
                            _tmpFitnessGoal = null;
                        } else {
                            _tmpFitnessGoal = _cursor.getString(_cursorIndexOfFitnessGoal);
                        }
                        final double _tmpTotalWeight;
                        // Read straight into primitive doubles, so any NULL stored here reads as
                        // 0.0.
                        _tmpTotalWeight = _cursor.getDouble(_cursorIndexOfTotalWeight);
                        final double _tmpLmi;
                        _tmpLmi = _cursor.getDouble(_cursorIndexOfLmi);
                        final String _tmpLmiCategory;
                        if (_cursor.isNull(_cursorIndexOfLmiCategory)) {
                            _tmpLmiCategory = null;
                        } else {
                            _tmpLmiCategory = _cursor.getString(_cursorIndexOfLmiCategory);
                        }
                        final double _tmpFmi;
                        _tmpFmi = _cursor.getDouble(_cursorIndexOfFmi);
                        final String _tmpFmiCategory;
                        if (_cursor.isNull(_cursorIndexOfFmiCategory)) {
                            _tmpFmiCategory = null;
                        } else {
                            _tmpFmiCategory = _cursor.getString(_cursorIndexOfFmiCategory);
                        }
                        final int _tmpRestingMetabolicRatePerDay;
                        // The three metabolic-rate values are read independently; nothing here
                        // checks that they agree with one another.
                        _tmpRestingMetabolicRatePerDay = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerDay);
                        final int _tmpRestingMetabolicRatePerWeek;
                        _tmpRestingMetabolicRatePerWeek = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerWeek);
                        final int _tmpRestingMetabolicRatePerYear;
                        _tmpRestingMetabolicRatePerYear = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerYear);
                        final int _tmpNumNycMarathons;
                        _tmpNumNycMarathons = _cursor.getInt(_cursorIndexOfNumNycMarathons);
                        final String _tmpNutritionPlan;
                        if (_cursor.isNull(_cursorIndexOfNutritionPlan)) {
                            _tmpNutritionPlan = null;
                        } else {
                            _tmpNutritionPlan = _cursor.getString(_cursorIndexOfNutritionPlan);
                        }
                        final int _tmpEnergyExpendature;
                        _tmpEnergyExpendature = _cursor.getInt(_cursorIndexOfEnergyExpendature);
                        final int _tmpCaloriesDeficitOrProficit;
                        _tmpCaloriesDeficitOrProficit = _cursor.getInt(_cursorIndexOfCaloriesDeficitOrProficit);
                        final int _tmpCaloriesPerDayForNutritionPlan;
                        _tmpCaloriesPerDayForNutritionPlan = _cursor.getInt(_cursorIndexOfCaloriesPerDayForNutritionPlan);
                        final String _tmpRoadmapType;
                        if (_cursor.isNull(_cursorIndexOfRoadmapType)) {
                            _tmpRoadmapType = null;
                        } else {
                            _tmpRoadmapType = _cursor.getString(_cursorIndexOfRoadmapType);
                        }
                        // The overall summary's locals carry no suffix and the training summary's
                        // end in _1. The SummaryRecord built after each set takes bottom line,
                        // things to do, things to avoid, in that order.
                        final String _tmpBottomLine;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryBottomLine)) {
                            _tmpBottomLine = null;
                        } else {
                            _tmpBottomLine = _cursor.getString(_cursorIndexOfOverallSummaryBottomLine);
                        }
                        final String _tmpThingsToDo;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryThingsToDo)) {
                            _tmpThingsToDo = null;
                        } else {
                            _tmpThingsToDo = _cursor.getString(_cursorIndexOfOverallSummaryThingsToDo);
                        }
                        final String _tmpThingsToAvoid;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryThingsToAvoid)) {
                            _tmpThingsToAvoid = null;
                        } else {
                            _tmpThingsToAvoid = _cursor.getString(_cursorIndexOfOverallSummaryThingsToAvoid);
                        }
                        final SummaryRecord _tmpOverallSummary = new SummaryRecord(_tmpBottomLine, _tmpThingsToDo, _tmpThingsToAvoid);
                        final String _tmpBottomLine_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryBottomLine)) {
                            _tmpBottomLine_1 = null;
                        } else {
                            _tmpBottomLine_1 = _cursor.getString(_cursorIndexOfTrainingSummaryBottomLine);
                        }
                        final String _tmpThingsToDo_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryThingsToDo)) {
                            _tmpThingsToDo_1 = null;
                        } else {
                            _tmpThingsToDo_1 = _cursor.getString(_cursorIndexOfTrainingSummaryThingsToDo);
                        }
                        final String _tmpThingsToAvoid_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryThingsToAvoid)) {
                            _tmpThingsToAvoid_1 = null;
                        } else {
                            _tmpThingsToAvoid_1 = _cursor.getString(_cursorIndexOfTrainingSummaryThingsToAvoid);
                        }
                        final SummaryRecord _tmpTrainingSummary = new SummaryRecord(_tmpBottomLine_1, _tmpThingsToDo_1, _tmpThingsToAvoid_1);
                        final String _tmpTypes;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsTypes)) {
                            _tmpTypes = null;
                        } else {
                            _tmpTypes = _cursor.getString(_cursorIndexOfTypesOfWorkoutsTypes);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfTypesOfWorkoutsDuration);
                        }
                        final String _tmpFrequency;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsFrequency)) {
                            _tmpFrequency = null;
                        } else {
                            _tmpFrequency = _cursor.getString(_cursorIndexOfTypesOfWorkoutsFrequency);
                        }
                        // TypesOfWorkouts takes types, duration and frequency in column order.
                        final TypesOfWorkouts _tmpTypesOfWorkouts = new TypesOfWorkouts(_tmpTypes, _tmpDuration, _tmpFrequency);
                        // The raw text, null when the column is NULL, goes to stringToList with no
                        // check, so the converter decides what an absent list becomes; it undoes
                        // what listToString wrote at placeholder 34.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNutritionSummaryThingsToDo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNutritionSummaryThingsToDo);
                        }
                        final List _tmpThingsToDo_2;
                        _tmpThingsToDo_2 = stringListConverter.stringToList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfNutritionSummaryThingsToAvoid)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfNutritionSummaryThingsToAvoid);
                        }
                        final List _tmpThingsToAvoid_2;
                        _tmpThingsToAvoid_2 = stringListConverter.stringToList(_tmp_1);
                        // QuadeVioNutritionSummary takes things to do first, then things to avoid.
                        final QuadeVioNutritionSummary _tmpNutritionSummary = new QuadeVioNutritionSummary(_tmpThingsToDo_2, _tmpThingsToAvoid_2);
                        final double _tmpTotalFatPercentage;
                        _tmpTotalFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesTotalFatPercentage);
                        final double _tmpLeanPercentage;
                        _tmpLeanPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesLeanPercentage);
                        final double _tmpEssentialFatPercentage;
                        _tmpEssentialFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesEssentialFatPercentage);
                        final double _tmpNormalStoredFatPercentage;
                        _tmpNormalStoredFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesNormalStoredFatPercentage);
                        final double _tmpInsufficientEssentialFatPercentage;
                        _tmpInsufficientEssentialFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesInsufficientEssentialFatPercentage);
                        final double _tmpInsufficientNormalStoredFatPercentage;
                        _tmpInsufficientNormalStoredFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesInsufficientNormalStoredFatPercentage);
                        final double _tmpExcessiveFatPercentage;
                        _tmpExcessiveFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesExcessiveFatPercentage);
                        // Built in the percentage columns' order, with normal stored fat before
                        // the two insufficient values.
                        final BodyComponentPercentages _tmpBodyComponentPercentages = new BodyComponentPercentages(_tmpTotalFatPercentage, _tmpLeanPercentage, _tmpEssentialFatPercentage, _tmpNormalStoredFatPercentage, _tmpInsufficientEssentialFatPercentage, _tmpInsufficientNormalStoredFatPercentage, _tmpExcessiveFatPercentage);
                        final double _tmpTotalFatMass;
                        _tmpTotalFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesTotalFatMass);
                        final double _tmpLeanMass;
                        _tmpLeanMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesLeanMass);
                        final double _tmpEssentialFatMass;
                        _tmpEssentialFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesEssentialFatMass);
                        final double _tmpInsufficientEssentialFatMass;
                        _tmpInsufficientEssentialFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesInsufficientEssentialFatMass);
                        final double _tmpNormalStoredFatMass;
                        _tmpNormalStoredFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesNormalStoredFatMass);
                        final double _tmpInsufficientNormalStoredFatMass;
                        _tmpInsufficientNormalStoredFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesInsufficientNormalStoredFatMass);
                        final double _tmpExcessiveFatMass;
                        _tmpExcessiveFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesExcessiveFatMass);
                        // The mass constructor takes insufficient essential fat before normal
                        // stored fat, matching the mass columns but not the percentage order
                        // above.
                        final BodyComponentMasses _tmpBodyComponentMasses = new BodyComponentMasses(_tmpTotalFatMass, _tmpLeanMass, _tmpEssentialFatMass, _tmpInsufficientEssentialFatMass, _tmpNormalStoredFatMass, _tmpInsufficientNormalStoredFatMass, _tmpExcessiveFatMass);
                        // Bounds are nullable, and this isNull test is what keeps them so:
                        // getDouble would return 0.0 for NULL, turning an open-ended range into
                        // one that stops at zero.
                        final Double _tmpLowLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsLowLowerBound)) {
                            _tmpLowLowerBound = null;
                        } else {
                            _tmpLowLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsLowLowerBound);
                        }
                        final Double _tmpLowUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsLowUpperBound)) {
                            _tmpLowUpperBound = null;
                        } else {
                            _tmpLowUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsLowUpperBound);
                        }
                        // Each range is built as soon as its two bounds have been read.
                        final QuadeVioHealthyRange _tmpLow = new QuadeVioHealthyRange(_tmpLowLowerBound, _tmpLowUpperBound);
                        final Double _tmpAverageLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound)) {
                            _tmpAverageLowerBound = null;
                        } else {
                            _tmpAverageLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound);
                        }
                        final Double _tmpAverageUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound)) {
                            _tmpAverageUpperBound = null;
                        } else {
                            _tmpAverageUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpAverage = new QuadeVioHealthyRange(_tmpAverageLowerBound, _tmpAverageUpperBound);
                        final Double _tmpFitnessLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound)) {
                            _tmpFitnessLowerBound = null;
                        } else {
                            _tmpFitnessLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound);
                        }
                        final Double _tmpFitnessUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound)) {
                            _tmpFitnessUpperBound = null;
                        } else {
                            _tmpFitnessUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpFitness = new QuadeVioHealthyRange(_tmpFitnessLowerBound, _tmpFitnessUpperBound);
                        final Double _tmpAthleticLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound)) {
                            _tmpAthleticLowerBound = null;
                        } else {
                            _tmpAthleticLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound);
                        }
                        final Double _tmpAthleticUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound)) {
                            _tmpAthleticUpperBound = null;
                        } else {
                            _tmpAthleticUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpAthletic = new QuadeVioHealthyRange(_tmpAthleticLowerBound, _tmpAthleticUpperBound);
                        // The LMI set takes its ranges in the order low, average, fitness,
                        // athletic.
                        final QuadeVioLmiReferenceRangeBounds _tmpLmiReferenceRangeBounds = new QuadeVioLmiReferenceRangeBounds(_tmpLow, _tmpAverage, _tmpFitness, _tmpAthletic);
                        // In the FMI block, the locals ending in _1 hold the very-low bounds and
                        // those ending in _2 hold the low bounds, while the very-high pair has no
                        // prefix. All are Double, so only the names keep each value on its own
                        // range.
                        final Double _tmpLowLowerBound_1;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound)) {
                            _tmpLowLowerBound_1 = null;
                        } else {
                            _tmpLowLowerBound_1 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound);
                        }
                        final Double _tmpLowUpperBound_1;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound)) {
                            _tmpLowUpperBound_1 = null;
                        } else {
                            _tmpLowUpperBound_1 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpVeryLow = new QuadeVioHealthyRange(_tmpLowLowerBound_1, _tmpLowUpperBound_1);
                        final Double _tmpLowLowerBound_2;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsLowLowerBound)) {
                            _tmpLowLowerBound_2 = null;
                        } else {
                            _tmpLowLowerBound_2 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsLowLowerBound);
                        }
                        final Double _tmpLowUpperBound_2;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsLowUpperBound)) {
                            _tmpLowUpperBound_2 = null;
                        } else {
                            _tmpLowUpperBound_2 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsLowUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpLow_1 = new QuadeVioHealthyRange(_tmpLowLowerBound_2, _tmpLowUpperBound_2);
                        final Double _tmpHealthyLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound)) {
                            _tmpHealthyLowerBound = null;
                        } else {
                            _tmpHealthyLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound);
                        }
                        final Double _tmpHealthyUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound)) {
                            _tmpHealthyUpperBound = null;
                        } else {
                            _tmpHealthyUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpHealthy = new QuadeVioHealthyRange(_tmpHealthyLowerBound, _tmpHealthyUpperBound);
                        final Double _tmpHighLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHighLowerBound)) {
                            _tmpHighLowerBound = null;
                        } else {
                            _tmpHighLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHighLowerBound);
                        }
                        final Double _tmpHighUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHighUpperBound)) {
                            _tmpHighUpperBound = null;
                        } else {
                            _tmpHighUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHighUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpHigh = new QuadeVioHealthyRange(_tmpHighLowerBound, _tmpHighUpperBound);
                        final Double _tmpLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound)) {
                            _tmpLowerBound = null;
                        } else {
                            _tmpLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound);
                        }
                        final Double _tmpUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound)) {
                            _tmpUpperBound = null;
                        } else {
                            _tmpUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpVeryHigh = new QuadeVioHealthyRange(_tmpLowerBound, _tmpUpperBound);
                        // The FMI set takes very low, low, healthy, high and very high, in that
                        // order.
                        final QuadeVioFmiReferenceRangeBounds _tmpFmiReferenceRangeBounds = new QuadeVioFmiReferenceRangeBounds(_tmpVeryLow, _tmpLow_1, _tmpHealthy, _tmpHigh, _tmpVeryHigh);
                        final int _tmpCarbohydrates;
                        _tmpCarbohydrates = _cursor.getInt(_cursorIndexOfMacronutrientsCarbohydrates);
                        final int _tmpProteins;
                        _tmpProteins = _cursor.getInt(_cursorIndexOfMacronutrientsProteins);
                        final int _tmpFats;
                        _tmpFats = _cursor.getInt(_cursorIndexOfMacronutrientsFats);
                        // Carbohydrates, proteins, fats: the same order in which the writer bound
                        // them.
                        final Macronutrients _tmpMacronutrients = new Macronutrients(_tmpCarbohydrates, _tmpProteins, _tmpFats);
                        final String _tmpTargetCategory;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetCategory)) {
                            _tmpTargetCategory = null;
                        } else {
                            _tmpTargetCategory = _cursor.getString(_cursorIndexOfRoadmapDataTargetCategory);
                        }
                        // Roadmap doubles keep their null state the same way the range bounds do.
                        final Double _tmpFatToBurn;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataFatToBurn)) {
                            _tmpFatToBurn = null;
                        } else {
                            _tmpFatToBurn = _cursor.getDouble(_cursorIndexOfRoadmapDataFatToBurn);
                        }
                        // Roadmap Integers are read with getInt only after isNull, so NULL stays
                        // null rather than becoming 0. Example: a roadmap with no push-up count
                        // was bound as NULL at placeholder 76 and reads back as a null Integer.
                        final Integer _tmpCaloriesToBurn;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataCaloriesToBurn)) {
                            _tmpCaloriesToBurn = null;
                        } else {
                            _tmpCaloriesToBurn = _cursor.getInt(_cursorIndexOfRoadmapDataCaloriesToBurn);
                        }
                        final Integer _tmpCaloriesToBurnPerDay;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataCaloriesToBurnPerDay)) {
                            _tmpCaloriesToBurnPerDay = null;
                        } else {
                            _tmpCaloriesToBurnPerDay = _cursor.getInt(_cursorIndexOfRoadmapDataCaloriesToBurnPerDay);
                        }
                        final Integer _tmpDays;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDays)) {
                            _tmpDays = null;
                        } else {
                            _tmpDays = _cursor.getInt(_cursorIndexOfRoadmapDataDays);
                        }
                        final Integer _tmpPushUps;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataPushUps)) {
                            _tmpPushUps = null;
                        } else {
                            _tmpPushUps = _cursor.getInt(_cursorIndexOfRoadmapDataPushUps);
                        }
                        final Integer _tmpRunningMiles;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataRunningMiles)) {
                            _tmpRunningMiles = null;
                        } else {
                            _tmpRunningMiles = _cursor.getInt(_cursorIndexOfRoadmapDataRunningMiles);
                        }
                        final Integer _tmpYogaHours;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataYogaHours)) {
                            _tmpYogaHours = null;
                        } else {
                            _tmpYogaHours = _cursor.getInt(_cursorIndexOfRoadmapDataYogaHours);
                        }
                        final Double _tmpTargetFatPercentage;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetFatPercentage)) {
                            _tmpTargetFatPercentage = null;
                        } else {
                            _tmpTargetFatPercentage = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetFatPercentage);
                        }
                        // Any non-zero value reads as true, so 1 gives true and 0 gives false;
                        // there is no null state, which matches the primitive boolean.
                        final boolean _tmpShouldChangeGoal;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRoadmapDataShouldChangeGoal);
                        _tmpShouldChangeGoal = _tmp_2 != 0;
                        final Double _tmpLmi_1;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataLmi)) {
                            _tmpLmi_1 = null;
                        } else {
                            _tmpLmi_1 = _cursor.getDouble(_cursorIndexOfRoadmapDataLmi);
                        }
                        final Double _tmpTargetWeight;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetWeight)) {
                            _tmpTargetWeight = null;
                        } else {
                            _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetWeight);
                        }
                        final Double _tmpLeanMassToGain;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataLeanMassToGain)) {
                            _tmpLeanMassToGain = null;
                        } else {
                            _tmpLeanMassToGain = _cursor.getDouble(_cursorIndexOfRoadmapDataLeanMassToGain);
                        }
                        final String _tmpTargetCategoryName;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetCategoryName)) {
                            _tmpTargetCategoryName = null;
                        } else {
                            _tmpTargetCategoryName = _cursor.getString(_cursorIndexOfRoadmapDataTargetCategoryName);
                        }
                        final Double _tmpTargetLmi;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetLmi)) {
                            _tmpTargetLmi = null;
                        } else {
                            _tmpTargetLmi = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetLmi);
                        }
                        final Integer _tmpDaysToResult;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDaysToResult)) {
                            _tmpDaysToResult = null;
                        } else {
                            _tmpDaysToResult = _cursor.getInt(_cursorIndexOfRoadmapDataDaysToResult);
                        }
                        final Integer _tmpWorkouts;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataWorkouts)) {
                            _tmpWorkouts = null;
                        } else {
                            _tmpWorkouts = _cursor.getInt(_cursorIndexOfRoadmapDataWorkouts);
                        }
                        final Integer _tmpEggs;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataEggs)) {
                            _tmpEggs = null;
                        } else {
                            _tmpEggs = _cursor.getInt(_cursorIndexOfRoadmapDataEggs);
                        }
                        // A three-state read: NULL gives null, 0 gives false, and any other
                        // integer gives true, mirroring the writer's Integer step.
                        final Boolean _tmpDaysAreExceeded;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDaysAreExceeded)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfRoadmapDataDaysAreExceeded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_4 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_4 != 0;
                        }
                        _tmpDaysAreExceeded = _tmp_3;
                        // Like the nutrition lists, the points text is passed to parsePoints even
                        // when null, and the codec decides what an absent value becomes.
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataRoadmapPoints)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfRoadmapDataRoadmapPoints);
                        }
                        final List _tmpRoadmapPoints;
                        _tmpRoadmapPoints = roadmapPointsConverter.parsePoints(_tmp_5);
                        // QuadeVioRoadmapData takes twenty arguments. Several neighbouring ones
                        // share a type (Integer for calories, days, push-ups, miles, hours; Double
                        // for the LMI, target weight and lean mass fields), so their order must
                        // match the constructor exactly.
                        final QuadeVioRoadmapData _tmpRoadmapData = new QuadeVioRoadmapData(_tmpTargetCategory, _tmpFatToBurn, _tmpCaloriesToBurn, _tmpCaloriesToBurnPerDay, _tmpDays, _tmpPushUps, _tmpRunningMiles, _tmpYogaHours, _tmpTargetFatPercentage, _tmpShouldChangeGoal, _tmpLmi_1, _tmpTargetWeight, _tmpLeanMassToGain, _tmpTargetCategoryName, _tmpTargetLmi, _tmpDaysToResult, _tmpWorkouts, _tmpEggs, _tmpDaysAreExceeded, _tmpRoadmapPoints);
                        // The constructor takes its arguments in a different order from the column
                        // list. The summaries, workout types and nutrition summary come right
                        // after the timestamp, the percentages come before totalWeight, and the
                        // masses come after it. Many neighbouring arguments share a type (double,
                        // int, String), so a swap still compiles and silently stores values in the
                        // wrong fields. Keep this order in step with the constructor of
                        // QuadeVioAnalysisResultDbo, not with the table.
                        _result = new QuadeVioAnalysisResultDbo(_tmpId, _tmpScanTimestamp, _tmpOverallSummary, _tmpTrainingSummary, _tmpTypesOfWorkouts, _tmpNutritionSummary, _tmpInsufficientEssentialFatTips, _tmpInsufficientNormalStoredFatTips, _tmpAge, _tmpHeight, _tmpSex, _tmpFitnessLevel, _tmpActivityLevel, _tmpFitnessGoal, _tmpBodyComponentPercentages, _tmpTotalWeight, _tmpBodyComponentMasses, _tmpLmi, _tmpLmiCategory, _tmpLmiReferenceRangeBounds, _tmpFmi, _tmpFmiCategory, _tmpFmiReferenceRangeBounds, _tmpRestingMetabolicRatePerDay, _tmpRestingMetabolicRatePerWeek, _tmpRestingMetabolicRatePerYear, _tmpNumNycMarathons, _tmpNutritionPlan, _tmpEnergyExpendature, _tmpCaloriesDeficitOrProficit, _tmpCaloriesPerDayForNutritionPlan, _tmpMacronutrients, _tmpRoadmapType, _tmpRoadmapData);
                    } else {
                        // No row means the table is empty, and the Flow emits null for this run.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a column lookup or a converter throws.
                    _cursor.close();
                }
            }

            // Unlike getLatest, call() here never calls _statement.release() in its finally. The
            // same _statement serves every run of call(), and release() is reached only from
            // finalize.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getLatest(Continuation p1) {
        final String _sql = "SELECT * FROM body_scan_analysis_result ORDER BY id DESC LIMIT 1";
        // A new query object is taken on each call and released at the end of call(), so separate
        // calls never share it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the one-shot read is given a cancellation signal, and it is the same object passed
        // on to CoroutinesRoom.b.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs outside a transaction and sees whatever has been committed
        // when it runs.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public QuadeVioAnalysisResultDbo call() {
                // Opens the cursor with the same arguments as observeLatest's callable.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // These name strings are checked only at run time, so a misspelling here shows
                    // up only when getLatest actually runs.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfScanTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_timestamp");
                    final int _cursorIndexOfInsufficientEssentialFatTips = CursorUtil.getColumnIndexOrThrow(_cursor, "insufficient_essential_fat_tips");
                    final int _cursorIndexOfInsufficientNormalStoredFatTips = CursorUtil.getColumnIndexOrThrow(_cursor, "insufficient_normal_stored_fat_tips");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_level");
                    final int _cursorIndexOfFitnessGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_goal");
                    final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "total_weight");
                    final int _cursorIndexOfLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi");
                    final int _cursorIndexOfLmiCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_category");
                    final int _cursorIndexOfFmi = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi");
                    final int _cursorIndexOfFmiCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_category");
                    final int _cursorIndexOfRestingMetabolicRatePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_day");
                    final int _cursorIndexOfRestingMetabolicRatePerWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_week");
                    final int _cursorIndexOfRestingMetabolicRatePerYear = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_metabolic_rate_per_year");
                    final int _cursorIndexOfNumNycMarathons = CursorUtil.getColumnIndexOrThrow(_cursor, "num_nyc_marathons");
                    final int _cursorIndexOfNutritionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_plan");
                    final int _cursorIndexOfEnergyExpendature = CursorUtil.getColumnIndexOrThrow(_cursor, "energy_expendature");
                    final int _cursorIndexOfCaloriesDeficitOrProficit = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_deficit_or_proficit");
                    final int _cursorIndexOfCaloriesPerDayForNutritionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_per_day_for_nutrition_plan");
                    final int _cursorIndexOfRoadmapType = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_type");
                    final int _cursorIndexOfOverallSummaryBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_bottom_line");
                    final int _cursorIndexOfOverallSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_things_to_do");
                    final int _cursorIndexOfOverallSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_summary_things_to_avoid");
                    final int _cursorIndexOfTrainingSummaryBottomLine = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_bottom_line");
                    final int _cursorIndexOfTrainingSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_things_to_do");
                    final int _cursorIndexOfTrainingSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "training_summary_things_to_avoid");
                    final int _cursorIndexOfTypesOfWorkoutsTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_types");
                    final int _cursorIndexOfTypesOfWorkoutsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_duration");
                    final int _cursorIndexOfTypesOfWorkoutsFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "types_of_workouts_frequency");
                    final int _cursorIndexOfNutritionSummaryThingsToDo = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_summary_things_to_do");
                    final int _cursorIndexOfNutritionSummaryThingsToAvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_summary_things_to_avoid");
                    final int _cursorIndexOfBodyComponentPercentagesTotalFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_total_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesLeanPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_lean_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesEssentialFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_essential_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesNormalStoredFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_normal_stored_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesInsufficientEssentialFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_insufficient_essential_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesInsufficientNormalStoredFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_insufficient_normal_stored_fat_percentage");
                    final int _cursorIndexOfBodyComponentPercentagesExcessiveFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_percentages_excessive_fat_percentage");
                    final int _cursorIndexOfBodyComponentMassesTotalFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_total_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesLeanMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_lean_mass");
                    final int _cursorIndexOfBodyComponentMassesEssentialFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_essential_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesInsufficientEssentialFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_insufficient_essential_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesNormalStoredFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_normal_stored_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesInsufficientNormalStoredFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_insufficient_normal_stored_fat_mass");
                    final int _cursorIndexOfBodyComponentMassesExcessiveFatMass = CursorUtil.getColumnIndexOrThrow(_cursor, "body_component_masses_excessive_fat_mass");
                    final int _cursorIndexOfLmiReferenceRangeBoundsLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_lowlower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_lowupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_averagelower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_averageupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_fitnesslower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_fitnessupper_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_athleticlower_bound");
                    final int _cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "lmi_reference_range_bounds_athleticupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_low_lower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_low_upper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsLowLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_lowlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsLowUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_lowupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_healthylower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_healthyupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHighLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_highlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsHighUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_highupper_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_highlower_bound");
                    final int _cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound = CursorUtil.getColumnIndexOrThrow(_cursor, "fmi_reference_range_bounds_very_highupper_bound");
                    final int _cursorIndexOfMacronutrientsCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_carbohydrates");
                    final int _cursorIndexOfMacronutrientsProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_proteins");
                    final int _cursorIndexOfMacronutrientsFats = CursorUtil.getColumnIndexOrThrow(_cursor, "macronutrients_fats");
                    final int _cursorIndexOfRoadmapDataTargetCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_category");
                    final int _cursorIndexOfRoadmapDataFatToBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_fat_to_burn");
                    final int _cursorIndexOfRoadmapDataCaloriesToBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_calories_to_burn");
                    final int _cursorIndexOfRoadmapDataCaloriesToBurnPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_calories_to_burn_per_day");
                    final int _cursorIndexOfRoadmapDataDays = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days");
                    final int _cursorIndexOfRoadmapDataPushUps = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_pushups");
                    final int _cursorIndexOfRoadmapDataRunningMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_running_miles");
                    final int _cursorIndexOfRoadmapDataYogaHours = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_yoga_hours");
                    final int _cursorIndexOfRoadmapDataTargetFatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_fat_percentage");
                    final int _cursorIndexOfRoadmapDataShouldChangeGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_should_change_goal");
                    final int _cursorIndexOfRoadmapDataLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_lmi");
                    final int _cursorIndexOfRoadmapDataTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_weight");
                    final int _cursorIndexOfRoadmapDataLeanMassToGain = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_lean_mass_to_gain");
                    final int _cursorIndexOfRoadmapDataTargetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_category_name");
                    final int _cursorIndexOfRoadmapDataTargetLmi = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_target_lmi");
                    final int _cursorIndexOfRoadmapDataDaysToResult = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days_to_result");
                    final int _cursorIndexOfRoadmapDataWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_workouts");
                    final int _cursorIndexOfRoadmapDataEggs = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_eggs");
                    final int _cursorIndexOfRoadmapDataDaysAreExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_days_are_exceeded");
                    final int _cursorIndexOfRoadmapDataRoadmapPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "roadmap_data_roadmap_points");
                    final QuadeVioAnalysisResultDbo _result;
                    // moveToFirst returns false on an empty result, which leads to the null return
                    // below.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The id goes back into the int that the constructor takes.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final long _tmpScanTimestamp;
                        // getLong keeps the full timestamp that bindLong wrote.
                        _tmpScanTimestamp = _cursor.getLong(_cursorIndexOfScanTimestamp);
                        final String _tmpInsufficientEssentialFatTips;
                        if (_cursor.isNull(_cursorIndexOfInsufficientEssentialFatTips)) {
                            _tmpInsufficientEssentialFatTips = null;
                        } else {
                            _tmpInsufficientEssentialFatTips = _cursor.getString(_cursorIndexOfInsufficientEssentialFatTips);
                        }
                        final String _tmpInsufficientNormalStoredFatTips;
                        if (_cursor.isNull(_cursorIndexOfInsufficientNormalStoredFatTips)) {
                            _tmpInsufficientNormalStoredFatTips = null;
                        } else {
                            _tmpInsufficientNormalStoredFatTips = _cursor.getString(_cursorIndexOfInsufficientNormalStoredFatTips);
                        }
                        final int _tmpAge;
                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        final String _tmpFitnessLevel;
                        if (_cursor.isNull(_cursorIndexOfFitnessLevel)) {
                            _tmpFitnessLevel = null;
                        } else {
                            _tmpFitnessLevel = _cursor.getString(_cursorIndexOfFitnessLevel);
                        }
                        final String _tmpActivityLevel;
                        if (_cursor.isNull(_cursorIndexOfActivityLevel)) {
                            _tmpActivityLevel = null;
                        } else {
                            _tmpActivityLevel = _cursor.getString(_cursorIndexOfActivityLevel);
                        }
                        final String _tmpFitnessGoal;
                        if (_cursor.isNull(_cursorIndexOfFitnessGoal)) {
                            _tmpFitnessGoal = null;
                        } else {
                            _tmpFitnessGoal = _cursor.getString(_cursorIndexOfFitnessGoal);
                        }
                        final double _tmpTotalWeight;
                        // Weight, LMI and FMI come back as plain doubles; a NULL would read as
                        // 0.0.
                        _tmpTotalWeight = _cursor.getDouble(_cursorIndexOfTotalWeight);
                        final double _tmpLmi;
                        _tmpLmi = _cursor.getDouble(_cursorIndexOfLmi);
                        final String _tmpLmiCategory;
                        if (_cursor.isNull(_cursorIndexOfLmiCategory)) {
                            _tmpLmiCategory = null;
                        } else {
                            _tmpLmiCategory = _cursor.getString(_cursorIndexOfLmiCategory);
                        }
                        final double _tmpFmi;
                        _tmpFmi = _cursor.getDouble(_cursorIndexOfFmi);
                        final String _tmpFmiCategory;
                        if (_cursor.isNull(_cursorIndexOfFmiCategory)) {
                            _tmpFmiCategory = null;
                        } else {
                            _tmpFmiCategory = _cursor.getString(_cursorIndexOfFmiCategory);
                        }
                        final int _tmpRestingMetabolicRatePerDay;
                        _tmpRestingMetabolicRatePerDay = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerDay);
                        final int _tmpRestingMetabolicRatePerWeek;
                        _tmpRestingMetabolicRatePerWeek = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerWeek);
                        final int _tmpRestingMetabolicRatePerYear;
                        _tmpRestingMetabolicRatePerYear = _cursor.getInt(_cursorIndexOfRestingMetabolicRatePerYear);
                        final int _tmpNumNycMarathons;
                        _tmpNumNycMarathons = _cursor.getInt(_cursorIndexOfNumNycMarathons);
                        final String _tmpNutritionPlan;
                        if (_cursor.isNull(_cursorIndexOfNutritionPlan)) {
                            _tmpNutritionPlan = null;
                        } else {
                            _tmpNutritionPlan = _cursor.getString(_cursorIndexOfNutritionPlan);
                        }
                        final int _tmpEnergyExpendature;
                        _tmpEnergyExpendature = _cursor.getInt(_cursorIndexOfEnergyExpendature);
                        final int _tmpCaloriesDeficitOrProficit;
                        _tmpCaloriesDeficitOrProficit = _cursor.getInt(_cursorIndexOfCaloriesDeficitOrProficit);
                        final int _tmpCaloriesPerDayForNutritionPlan;
                        _tmpCaloriesPerDayForNutritionPlan = _cursor.getInt(_cursorIndexOfCaloriesPerDayForNutritionPlan);
                        final String _tmpRoadmapType;
                        if (_cursor.isNull(_cursorIndexOfRoadmapType)) {
                            _tmpRoadmapType = null;
                        } else {
                            _tmpRoadmapType = _cursor.getString(_cursorIndexOfRoadmapType);
                        }
                        // The overall summary's strings come first; the training summary's follow
                        // in locals with _1 suffixes.
                        final String _tmpBottomLine;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryBottomLine)) {
                            _tmpBottomLine = null;
                        } else {
                            _tmpBottomLine = _cursor.getString(_cursorIndexOfOverallSummaryBottomLine);
                        }
                        final String _tmpThingsToDo;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryThingsToDo)) {
                            _tmpThingsToDo = null;
                        } else {
                            _tmpThingsToDo = _cursor.getString(_cursorIndexOfOverallSummaryThingsToDo);
                        }
                        final String _tmpThingsToAvoid;
                        if (_cursor.isNull(_cursorIndexOfOverallSummaryThingsToAvoid)) {
                            _tmpThingsToAvoid = null;
                        } else {
                            _tmpThingsToAvoid = _cursor.getString(_cursorIndexOfOverallSummaryThingsToAvoid);
                        }
                        final SummaryRecord _tmpOverallSummary = new SummaryRecord(_tmpBottomLine, _tmpThingsToDo, _tmpThingsToAvoid);
                        final String _tmpBottomLine_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryBottomLine)) {
                            _tmpBottomLine_1 = null;
                        } else {
                            _tmpBottomLine_1 = _cursor.getString(_cursorIndexOfTrainingSummaryBottomLine);
                        }
                        final String _tmpThingsToDo_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryThingsToDo)) {
                            _tmpThingsToDo_1 = null;
                        } else {
                            _tmpThingsToDo_1 = _cursor.getString(_cursorIndexOfTrainingSummaryThingsToDo);
                        }
                        final String _tmpThingsToAvoid_1;
                        if (_cursor.isNull(_cursorIndexOfTrainingSummaryThingsToAvoid)) {
                            _tmpThingsToAvoid_1 = null;
                        } else {
                            _tmpThingsToAvoid_1 = _cursor.getString(_cursorIndexOfTrainingSummaryThingsToAvoid);
                        }
                        final SummaryRecord _tmpTrainingSummary = new SummaryRecord(_tmpBottomLine_1, _tmpThingsToDo_1, _tmpThingsToAvoid_1);
                        final String _tmpTypes;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsTypes)) {
                            _tmpTypes = null;
                        } else {
                            _tmpTypes = _cursor.getString(_cursorIndexOfTypesOfWorkoutsTypes);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfTypesOfWorkoutsDuration);
                        }
                        final String _tmpFrequency;
                        if (_cursor.isNull(_cursorIndexOfTypesOfWorkoutsFrequency)) {
                            _tmpFrequency = null;
                        } else {
                            _tmpFrequency = _cursor.getString(_cursorIndexOfTypesOfWorkoutsFrequency);
                        }
                        final TypesOfWorkouts _tmpTypesOfWorkouts = new TypesOfWorkouts(_tmpTypes, _tmpDuration, _tmpFrequency);
                        // Nutrition lists come back through stringToList, which receives null for
                        // a NULL column.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNutritionSummaryThingsToDo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNutritionSummaryThingsToDo);
                        }
                        final List _tmpThingsToDo_2;
                        _tmpThingsToDo_2 = stringListConverter.stringToList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfNutritionSummaryThingsToAvoid)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfNutritionSummaryThingsToAvoid);
                        }
                        final List _tmpThingsToAvoid_2;
                        _tmpThingsToAvoid_2 = stringListConverter.stringToList(_tmp_1);
                        final QuadeVioNutritionSummary _tmpNutritionSummary = new QuadeVioNutritionSummary(_tmpThingsToDo_2, _tmpThingsToAvoid_2);
                        final double _tmpTotalFatPercentage;
                        _tmpTotalFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesTotalFatPercentage);
                        final double _tmpLeanPercentage;
                        _tmpLeanPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesLeanPercentage);
                        final double _tmpEssentialFatPercentage;
                        _tmpEssentialFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesEssentialFatPercentage);
                        final double _tmpNormalStoredFatPercentage;
                        _tmpNormalStoredFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesNormalStoredFatPercentage);
                        final double _tmpInsufficientEssentialFatPercentage;
                        _tmpInsufficientEssentialFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesInsufficientEssentialFatPercentage);
                        final double _tmpInsufficientNormalStoredFatPercentage;
                        _tmpInsufficientNormalStoredFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesInsufficientNormalStoredFatPercentage);
                        final double _tmpExcessiveFatPercentage;
                        _tmpExcessiveFatPercentage = _cursor.getDouble(_cursorIndexOfBodyComponentPercentagesExcessiveFatPercentage);
                        // Percentages in column order, normal stored fat before the insufficient
                        // values.
                        final BodyComponentPercentages _tmpBodyComponentPercentages = new BodyComponentPercentages(_tmpTotalFatPercentage, _tmpLeanPercentage, _tmpEssentialFatPercentage, _tmpNormalStoredFatPercentage, _tmpInsufficientEssentialFatPercentage, _tmpInsufficientNormalStoredFatPercentage, _tmpExcessiveFatPercentage);
                        final double _tmpTotalFatMass;
                        _tmpTotalFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesTotalFatMass);
                        final double _tmpLeanMass;
                        _tmpLeanMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesLeanMass);
                        final double _tmpEssentialFatMass;
                        _tmpEssentialFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesEssentialFatMass);
                        final double _tmpInsufficientEssentialFatMass;
                        _tmpInsufficientEssentialFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesInsufficientEssentialFatMass);
                        final double _tmpNormalStoredFatMass;
                        _tmpNormalStoredFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesNormalStoredFatMass);
                        final double _tmpInsufficientNormalStoredFatMass;
                        _tmpInsufficientNormalStoredFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesInsufficientNormalStoredFatMass);
                        final double _tmpExcessiveFatMass;
                        _tmpExcessiveFatMass = _cursor.getDouble(_cursorIndexOfBodyComponentMassesExcessiveFatMass);
                        // Masses with insufficient essential fat before normal stored fat.
                        final BodyComponentMasses _tmpBodyComponentMasses = new BodyComponentMasses(_tmpTotalFatMass, _tmpLeanMass, _tmpEssentialFatMass, _tmpInsufficientEssentialFatMass, _tmpNormalStoredFatMass, _tmpInsufficientNormalStoredFatMass, _tmpExcessiveFatMass);
                        // Bound reads keep NULL as null through isNull, since getDouble alone
                        // would give 0.0.
                        final Double _tmpLowLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsLowLowerBound)) {
                            _tmpLowLowerBound = null;
                        } else {
                            _tmpLowLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsLowLowerBound);
                        }
                        final Double _tmpLowUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsLowUpperBound)) {
                            _tmpLowUpperBound = null;
                        } else {
                            _tmpLowUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsLowUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpLow = new QuadeVioHealthyRange(_tmpLowLowerBound, _tmpLowUpperBound);
                        final Double _tmpAverageLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound)) {
                            _tmpAverageLowerBound = null;
                        } else {
                            _tmpAverageLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAverageLowerBound);
                        }
                        final Double _tmpAverageUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound)) {
                            _tmpAverageUpperBound = null;
                        } else {
                            _tmpAverageUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAverageUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpAverage = new QuadeVioHealthyRange(_tmpAverageLowerBound, _tmpAverageUpperBound);
                        final Double _tmpFitnessLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound)) {
                            _tmpFitnessLowerBound = null;
                        } else {
                            _tmpFitnessLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsFitnessLowerBound);
                        }
                        final Double _tmpFitnessUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound)) {
                            _tmpFitnessUpperBound = null;
                        } else {
                            _tmpFitnessUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsFitnessUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpFitness = new QuadeVioHealthyRange(_tmpFitnessLowerBound, _tmpFitnessUpperBound);
                        final Double _tmpAthleticLowerBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound)) {
                            _tmpAthleticLowerBound = null;
                        } else {
                            _tmpAthleticLowerBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAthleticLowerBound);
                        }
                        final Double _tmpAthleticUpperBound;
                        if (_cursor.isNull(_cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound)) {
                            _tmpAthleticUpperBound = null;
                        } else {
                            _tmpAthleticUpperBound = _cursor.getDouble(_cursorIndexOfLmiReferenceRangeBoundsAthleticUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpAthletic = new QuadeVioHealthyRange(_tmpAthleticLowerBound, _tmpAthleticUpperBound);
                        // LMI ranges in constructor order: low, average, fitness, athletic.
                        final QuadeVioLmiReferenceRangeBounds _tmpLmiReferenceRangeBounds = new QuadeVioLmiReferenceRangeBounds(_tmpLow, _tmpAverage, _tmpFitness, _tmpAthletic);
                        final Double _tmpLowLowerBound_1;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound)) {
                            _tmpLowLowerBound_1 = null;
                        } else {
                            _tmpLowLowerBound_1 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryLowLowerBound);
                        }
                        final Double _tmpLowUpperBound_1;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound)) {
                            _tmpLowUpperBound_1 = null;
                        } else {
                            _tmpLowUpperBound_1 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryLowUpperBound);
                        }
                        // Locals ending in _1 hold the FMI very-low pair; those ending in _2 hold
                        // the FMI low pair.
                        final QuadeVioHealthyRange _tmpVeryLow = new QuadeVioHealthyRange(_tmpLowLowerBound_1, _tmpLowUpperBound_1);
                        final Double _tmpLowLowerBound_2;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsLowLowerBound)) {
                            _tmpLowLowerBound_2 = null;
                        } else {
                            _tmpLowLowerBound_2 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsLowLowerBound);
                        }
                        final Double _tmpLowUpperBound_2;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsLowUpperBound)) {
                            _tmpLowUpperBound_2 = null;
                        } else {
                            _tmpLowUpperBound_2 = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsLowUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpLow_1 = new QuadeVioHealthyRange(_tmpLowLowerBound_2, _tmpLowUpperBound_2);
                        final Double _tmpHealthyLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound)) {
                            _tmpHealthyLowerBound = null;
                        } else {
                            _tmpHealthyLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHealthyLowerBound);
                        }
                        final Double _tmpHealthyUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound)) {
                            _tmpHealthyUpperBound = null;
                        } else {
                            _tmpHealthyUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHealthyUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpHealthy = new QuadeVioHealthyRange(_tmpHealthyLowerBound, _tmpHealthyUpperBound);
                        final Double _tmpHighLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHighLowerBound)) {
                            _tmpHighLowerBound = null;
                        } else {
                            _tmpHighLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHighLowerBound);
                        }
                        final Double _tmpHighUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsHighUpperBound)) {
                            _tmpHighUpperBound = null;
                        } else {
                            _tmpHighUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsHighUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpHigh = new QuadeVioHealthyRange(_tmpHighLowerBound, _tmpHighUpperBound);
                        final Double _tmpLowerBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound)) {
                            _tmpLowerBound = null;
                        } else {
                            _tmpLowerBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryHighLowerBound);
                        }
                        final Double _tmpUpperBound;
                        if (_cursor.isNull(_cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound)) {
                            _tmpUpperBound = null;
                        } else {
                            _tmpUpperBound = _cursor.getDouble(_cursorIndexOfFmiReferenceRangeBoundsVeryHighUpperBound);
                        }
                        final QuadeVioHealthyRange _tmpVeryHigh = new QuadeVioHealthyRange(_tmpLowerBound, _tmpUpperBound);
                        // FMI ranges in constructor order, from very low through very high.
                        final QuadeVioFmiReferenceRangeBounds _tmpFmiReferenceRangeBounds = new QuadeVioFmiReferenceRangeBounds(_tmpVeryLow, _tmpLow_1, _tmpHealthy, _tmpHigh, _tmpVeryHigh);
                        final int _tmpCarbohydrates;
                        _tmpCarbohydrates = _cursor.getInt(_cursorIndexOfMacronutrientsCarbohydrates);
                        final int _tmpProteins;
                        _tmpProteins = _cursor.getInt(_cursorIndexOfMacronutrientsProteins);
                        final int _tmpFats;
                        _tmpFats = _cursor.getInt(_cursorIndexOfMacronutrientsFats);
                        final Macronutrients _tmpMacronutrients = new Macronutrients(_tmpCarbohydrates, _tmpProteins, _tmpFats);
                        final String _tmpTargetCategory;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetCategory)) {
                            _tmpTargetCategory = null;
                        } else {
                            _tmpTargetCategory = _cursor.getString(_cursorIndexOfRoadmapDataTargetCategory);
                        }
                        final Double _tmpFatToBurn;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataFatToBurn)) {
                            _tmpFatToBurn = null;
                        } else {
                            _tmpFatToBurn = _cursor.getDouble(_cursorIndexOfRoadmapDataFatToBurn);
                        }
                        // Roadmap Integers stay null when their column is NULL.
                        final Integer _tmpCaloriesToBurn;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataCaloriesToBurn)) {
                            _tmpCaloriesToBurn = null;
                        } else {
                            _tmpCaloriesToBurn = _cursor.getInt(_cursorIndexOfRoadmapDataCaloriesToBurn);
                        }
                        final Integer _tmpCaloriesToBurnPerDay;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataCaloriesToBurnPerDay)) {
                            _tmpCaloriesToBurnPerDay = null;
                        } else {
                            _tmpCaloriesToBurnPerDay = _cursor.getInt(_cursorIndexOfRoadmapDataCaloriesToBurnPerDay);
                        }
                        final Integer _tmpDays;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDays)) {
                            _tmpDays = null;
                        } else {
                            _tmpDays = _cursor.getInt(_cursorIndexOfRoadmapDataDays);
                        }
                        final Integer _tmpPushUps;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataPushUps)) {
                            _tmpPushUps = null;
                        } else {
                            _tmpPushUps = _cursor.getInt(_cursorIndexOfRoadmapDataPushUps);
                        }
                        final Integer _tmpRunningMiles;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataRunningMiles)) {
                            _tmpRunningMiles = null;
                        } else {
                            _tmpRunningMiles = _cursor.getInt(_cursorIndexOfRoadmapDataRunningMiles);
                        }
                        final Integer _tmpYogaHours;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataYogaHours)) {
                            _tmpYogaHours = null;
                        } else {
                            _tmpYogaHours = _cursor.getInt(_cursorIndexOfRoadmapDataYogaHours);
                        }
                        final Double _tmpTargetFatPercentage;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetFatPercentage)) {
                            _tmpTargetFatPercentage = null;
                        } else {
                            _tmpTargetFatPercentage = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetFatPercentage);
                        }
                        // A non-zero value reads as true; there is no null state.
                        final boolean _tmpShouldChangeGoal;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRoadmapDataShouldChangeGoal);
                        _tmpShouldChangeGoal = _tmp_2 != 0;
                        final Double _tmpLmi_1;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataLmi)) {
                            _tmpLmi_1 = null;
                        } else {
                            _tmpLmi_1 = _cursor.getDouble(_cursorIndexOfRoadmapDataLmi);
                        }
                        final Double _tmpTargetWeight;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetWeight)) {
                            _tmpTargetWeight = null;
                        } else {
                            _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetWeight);
                        }
                        final Double _tmpLeanMassToGain;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataLeanMassToGain)) {
                            _tmpLeanMassToGain = null;
                        } else {
                            _tmpLeanMassToGain = _cursor.getDouble(_cursorIndexOfRoadmapDataLeanMassToGain);
                        }
                        final String _tmpTargetCategoryName;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetCategoryName)) {
                            _tmpTargetCategoryName = null;
                        } else {
                            _tmpTargetCategoryName = _cursor.getString(_cursorIndexOfRoadmapDataTargetCategoryName);
                        }
                        final Double _tmpTargetLmi;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataTargetLmi)) {
                            _tmpTargetLmi = null;
                        } else {
                            _tmpTargetLmi = _cursor.getDouble(_cursorIndexOfRoadmapDataTargetLmi);
                        }
                        final Integer _tmpDaysToResult;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDaysToResult)) {
                            _tmpDaysToResult = null;
                        } else {
                            _tmpDaysToResult = _cursor.getInt(_cursorIndexOfRoadmapDataDaysToResult);
                        }
                        final Integer _tmpWorkouts;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataWorkouts)) {
                            _tmpWorkouts = null;
                        } else {
                            _tmpWorkouts = _cursor.getInt(_cursorIndexOfRoadmapDataWorkouts);
                        }
                        final Integer _tmpEggs;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataEggs)) {
                            _tmpEggs = null;
                        } else {
                            _tmpEggs = _cursor.getInt(_cursorIndexOfRoadmapDataEggs);
                        }
                        // NULL gives null, 0 gives false, and any other value gives true.
                        final Boolean _tmpDaysAreExceeded;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataDaysAreExceeded)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfRoadmapDataDaysAreExceeded);
                        }
                        final Boolean _tmp_3;
                        if (_tmp_4 == null) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _tmp_4 != 0;
                        }
                        _tmpDaysAreExceeded = _tmp_3;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRoadmapDataRoadmapPoints)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfRoadmapDataRoadmapPoints);
                        }
                        // parsePoints receives null when the column is NULL.
                        final List _tmpRoadmapPoints;
                        _tmpRoadmapPoints = roadmapPointsConverter.parsePoints(_tmp_5);
                        // Same twenty-argument order as in observeLatest; both calls must change
                        // together with the QuadeVioRoadmapData constructor.
                        final QuadeVioRoadmapData _tmpRoadmapData = new QuadeVioRoadmapData(_tmpTargetCategory, _tmpFatToBurn, _tmpCaloriesToBurn, _tmpCaloriesToBurnPerDay, _tmpDays, _tmpPushUps, _tmpRunningMiles, _tmpYogaHours, _tmpTargetFatPercentage, _tmpShouldChangeGoal, _tmpLmi_1, _tmpTargetWeight, _tmpLeanMassToGain, _tmpTargetCategoryName, _tmpTargetLmi, _tmpDaysToResult, _tmpWorkouts, _tmpEggs, _tmpDaysAreExceeded, _tmpRoadmapPoints);
                        // The same argument order as observeLatest's call; both must follow the
                        // QuadeVioAnalysisResultDbo constructor, not the column list.
                        _result = new QuadeVioAnalysisResultDbo(_tmpId, _tmpScanTimestamp, _tmpOverallSummary, _tmpTrainingSummary, _tmpTypesOfWorkouts, _tmpNutritionSummary, _tmpInsufficientEssentialFatTips, _tmpInsufficientNormalStoredFatTips, _tmpAge, _tmpHeight, _tmpSex, _tmpFitnessLevel, _tmpActivityLevel, _tmpFitnessGoal, _tmpBodyComponentPercentages, _tmpTotalWeight, _tmpBodyComponentMasses, _tmpLmi, _tmpLmiCategory, _tmpLmiReferenceRangeBounds, _tmpFmi, _tmpFmiCategory, _tmpFmiReferenceRangeBounds, _tmpRestingMetabolicRatePerDay, _tmpRestingMetabolicRatePerWeek, _tmpRestingMetabolicRatePerYear, _tmpNumNycMarathons, _tmpNutritionPlan, _tmpEnergyExpendature, _tmpCaloriesDeficitOrProficit, _tmpCaloriesPerDayForNutritionPlan, _tmpMacronutrients, _tmpRoadmapType, _tmpRoadmapData);
                    } else {
                        // An empty table makes getLatest's caller receive null.
                        _result = null;
                    }
                    // The finally still closes the cursor and releases the statement before this
                    // value reaches the caller.
                    return _result;
                } finally {
                    // Closed first, on every path, before the statement is released.
                    _cursor.close();
                    // This statement is used for a single query, so release() follows the cursor
                    // close in the same finally and runs whether or not building the entity threw.
                    _statement.release();
                }
            }
        }, p1);
    }
}
