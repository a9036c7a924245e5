package app.engagement

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.nps.survey.SurveyWindow
import java.time.LocalDateTime
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Репозиторий, отвечающий за хранение параметров логики появления опроса NPS.
 *
 * Работает с тремя параметрами:
 * - ожидание для появления опроса после первого события активности,
 * - интервал появления опроса,
 * - длительность ожидания до следующего появления опроса.
 */
class NpsSurveyRepository(private val context: Context) {

    /** Ключ для хранения длительности ожидания до следующего появления опроса. */
    private val waitingDaysKey = intPreferencesKey("nps_survey_show_waiting_days")

    /** Ключ для хранения интервал появления опроса. */
    private val durationKey = intPreferencesKey("nps_survey_duration")

    /** Ключ для хранения ожидания для появления опроса после первого события активности. */
    private val waitingPeriodKey = intPreferencesKey("nps_survey_show_waiting_period")

    /**
     * Возвращает интервал появления опроса как [Int?].
     *
     * Возвращает null, если значение ещё не установлено.
     */
    suspend fun observeDuration(): Int? {
        // Each observe call takes its own snapshot. Reading the three settings one after another
        // can mix values from before and after a concurrent save.
        return NpsSurveyDurationFlow(
            data = context.getNpsSurveyDataStore().data
        ).first()
    }

    /**
     * Возвращает ожидание для появления опроса после первого события активности как [Int?].
     *
     * Возвращает null, если значение ещё не установлено.
     */
    suspend fun observeWaitingPeriod(): Int? {
        // Reads waitingPeriodKey. An absent key gives null, not 0.
        return NpsSurveyWaitingPeriodFlow(
            data = context.getNpsSurveyDataStore().data
        ).first()
    }

    /**
     * Возвращает длительность ожидания до следующего появления опроса как [Int?].
     *
     * Возвращает null, если значение ещё не установлено.
     */
    suspend fun observeWaitingDays(): Int? {
        // Reads waitingDaysKey, which is a different setting from the waiting period, though both
        // are Int values in the same store.
        return NpsSurveyWaitingDaysFlow(
            data = context.getNpsSurveyDataStore().data
        ).first()
    }

    /**
     * Сохраняет интервал появления опроса.
     *
     * @param duration длительность интервала появления опроса
     */
    suspend fun saveDuration(duration: Int) {
        // Each save is its own transaction, so saving several settings in a row is not atomic
        // across them. Values are stored unchecked: zero or negative numbers come back unchanged.
        context.getNpsSurveyDataStore().edit { preferences ->
            preferences[durationKey] = duration
        }
    }

    /**
     * Сохраняет ожидание для появления опроса после первого события активности.
     *
     * @param waitingDays длительность ожидания
     */
    suspend fun saveWaitingPeriod(waitingDays: Int) {
        // The waitingDays parameter is written to waitingPeriodKey, not waitingDaysKey.
        context.getNpsSurveyDataStore().edit { preferences ->
            preferences[waitingPeriodKey] = waitingDays
        }
    }

    /**
     * Сохраняет длительность ожидания до следующего появления опроса.
     *
     * @param waitingDays длительность ожидания
     */
    suspend fun saveWaitingDays(waitingDays: Int) {
        // Only waitingDaysKey changes here. The other two settings in the same store keep their
        // values.
        context.getNpsSurveyDataStore().edit { preferences ->
            preferences[waitingDaysKey] = waitingDays
        }
    }

    /**
     * [Flow] интервала появления опроса.
     *
     * @property data [Flow] с сохранёнными данными.
     */
    private inner class NpsSurveyDurationFlow(
        private val data: Flow<Preferences>
    ) : Flow<Int?> {

        /**
         * Собирает интервал появления опроса.
         *
         * @param collector коллектор значений.
         */
        override suspend fun collect(collector: FlowCollector<Int?>) {
            // first() in the caller ends this collection after the first emitted value, so the
            // store is read once per call.
            data.collect(
                collector = NpsSurveyDurationCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Коллектор интервала появления опроса.
         *
         * @property downstream downstream-коллектор.
         */
        private inner class NpsSurveyDurationCollector(
            private val downstream: FlowCollector<Int?>
        ) : FlowCollector<Preferences> {

            /**
             * Передаёт интервал появления опроса дальше.
             *
             * @param value сохранённые данные.
             */
            override suspend fun emit(value: Preferences) {
                // Passes the raw Int through. An absent key gives null, and no default is applied
                // here.
                downstream.emit(value = value[durationKey])
            }
        }
    }

    /**
     * [Flow] ожидания для появления опроса после первого события активности.
     *
     * @property data [Flow] с сохранёнными данными.
     */
    private inner class NpsSurveyWaitingPeriodFlow(
        private val data: Flow<Preferences>
    ) : Flow<Int?> {

        /**
         * Собирает ожидания для появления опроса после первого события активности.
         *
         * @param collector коллектор значений.
         */
        override suspend fun collect(collector: FlowCollector<Int?>) {
            data.collect(
                collector = NpsSurveyWaitingPeriodCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Коллектор ожидания для появления опроса после первого события активности.
         *
         * @property downstream downstream-коллектор.
         */
        private inner class NpsSurveyWaitingPeriodCollector(
            private val downstream: FlowCollector<Int?>,
        ) : FlowCollector<Preferences> {

            /**
             * Передаёт время ожидания дальше.
             *
             * @param value сохранённое время ожидания.
             */
            override suspend fun emit(value: Preferences) {
                // Null means the waiting period was never saved.
                downstream.emit(value = value[waitingPeriodKey])
            }
        }
    }

    /**
     * [Flow] длительности ожидания до следующего появления опроса.
     *
     * @property data [Flow] с сохранёнными данными.
     */
    private inner class NpsSurveyWaitingDaysFlow(
        private val data: Flow<Preferences>
    ) : Flow<Int?> {

        /**
         * Собирает длительность ожидания до следующего появления опроса.
         *
         * @param collector коллектор значений.
         */
        override suspend fun collect(collector: FlowCollector<Int?>) {
            data.collect(
                collector = NpsSurveyWaitingDaysCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Коллектор длительности ожидания до следующего появления опроса.
         *
         * @property downstream downstream-коллектор.
         */
        private inner class NpsSurveyWaitingDaysCollector(
            private val downstream: FlowCollector<Int?>
        ) : FlowCollector<Preferences> {

            /**
             * Передаёт длительность ожидания дальше.
             *
             * @param value сохранённая длительность ожидания.
             */
            override suspend fun emit(value: Preferences) {
                // Null means the waiting days were never saved. Callers must choose their own
                // fallback.
                downstream.emit(value = value[waitingDaysKey])
            }
        }
    }


    /** Ключ для хранения этапа опроса ([SurveyWindow.code]). */
    private val stageKey = intPreferencesKey("nps_survey_stage")

    /**
     * Возвращает этап опроса; пока этап не сохранён, это первый этап.
     */
    suspend fun getSyncState(): Int =
        context.getNpsSurveyDataStore().data.map { it[stageKey] }.first() ?: SurveyWindow.FIRST.code()

    /**
     * Сохраняет этап опроса.
     */
    suspend fun setSyncState(code: Int) {
        context.getNpsSurveyDataStore().edit { preferences ->
            preferences[stageKey] = code
        }
    }

    /**
     * Возвращает время первого показа главного экрана, от которого отсчитывается появление
     * опроса, или null, если главный экран ещё не показывался.
     */
    suspend fun getSurveyStart(): LocalDateTime? = HomeScreenRepository(context).observeLastTime()

    /**
     * Сохраняет время, от которого отсчитывается появление опроса.
     */
    suspend fun scheduleSurvey(time: LocalDateTime) {
        HomeScreenRepository(context).saveLastTime(time)
    }

    /**
     * Возвращает время последнего события активности или null, если его не было.
     */
    suspend fun getLastShownAt(): LocalDateTime? = ActiveEventRepository(context).observeLastTime()
}
