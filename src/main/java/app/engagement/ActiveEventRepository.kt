package app.engagement

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.measurement.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

/**
 * Репозиторий, отвечающий за чтение и запись времени последнего события активности.
 *
 * Хранит единственное значение - [LocalDateTime], в DataStore - [Long].
 */
class ActiveEventRepository(
    private val context: Context
) {
    /** Ключ для хранения времени последнего события активности. */
    private val lastTimeKey = longPreferencesKey("active_event_last_time")

    /**
     * Возвращает время последнего события активности как [LocalDateTime?].
     *
     * Возвращает null, если значение ещё не установлено.
     */
    suspend fun observeLastTime(): LocalDateTime? {
        // Reads one snapshot. first() takes the currently stored preferences and then stops
        // collecting, so writes made after this call are not seen. Read errors from the DataStore
        // reach the caller, because nothing here catches them.
        return ActiveEventTimeFlow(
            data = context.getAnalyticEventDataStore().data
        ).first()
    }

    /**
     * Сохраняет время последнего события активности.
     *
     * @param localDateTime время последнего события активности
     */
    suspend fun saveLastTime(localDateTime: LocalDateTime) {
        // edit is an atomic read-modify-write that suspends until the file is written. The new
        // value replaces the old one without any check that it is later.
        context.getAnalyticEventDataStore().edit { preferences ->
            preferences[lastTimeKey] = DateUtils.toEpochMillis(
                localDateTime = localDateTime
            )
        }
    }

    /**
     * [Flow] времени последнего события активности.
     *
     * @property data [Flow] с сохранёнными данными.
     */
    private inner class ActiveEventTimeFlow(
        private val data: Flow<Preferences>
    ) : Flow<LocalDateTime?> {

        /**
         * Собирает время последнего события активности.
         *
         * @param collector коллектор значений.
         */
        override suspend fun collect(collector: FlowCollector<LocalDateTime?>) {
            data.collect(
                collector = ActiveEventTimeCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Коллектор для времени последнего события активности.
         *
         * @property downstream downstream-коллектор.
         */
        private inner class ActiveEventTimeCollector(
            private val downstream: FlowCollector<LocalDateTime?>
        ) : FlowCollector<Preferences> {

            /**
             * Переводит хранимое значение из [Long] в [LocalDateTime] и передаёт дальше.
             *
             * @param value сохранённое время последнего события активности.
             */
            override suspend fun emit(value: Preferences) {
                // A missing key gives null rather than a default time, so callers can tell a
                // never-saved value apart.
                downstream.emit(
                    value = value[lastTimeKey]?.let {
                        // The conversion from epoch millis runs only when a value was stored.
                        DateUtils.toLocalDateTimeFromMillis(epochMillis = it)
                    }
                )
            }
        }
    }

}
