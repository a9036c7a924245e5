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
 * Репозиторий, отвечающий за чтение и запись времени последнего показа главного экрана.
 *
 * Хранит единственное значение - [LocalDateTime], в DataStore - [Long].
 */
class HomeScreenRepository(
    private val context: Context
) {

    /** Ключ для хранения времени последнего показа главного экрана. */
    private val lastTimeKey = longPreferencesKey("home_screen_show_last_time")

    /**
     * Возвращает время последнего показа главного экрана как [LocalDateTime?].
     *
     * Возвращает null, если значение ещё не установлено.
     */
    suspend fun observeLastTime(): LocalDateTime? {
        // Reads from the app session store, not the analytic events store. first() returns the
        // value stored at call time and then stops collecting, so this is a one-shot read, not a
        // subscription.
        return HomeScreenTimeFlow(
            data = context.getAppSessionDataStore().data
        ).first()
    }

    /**
     * Сохраняет время последнего показа главного экрана.
     *
     * @param localDateTime время последнего показа главного экрана
     */
    suspend fun saveLastTime(localDateTime: LocalDateTime) {
        // Atomic write that suspends until the value is persisted. It overwrites any earlier time,
        // even one that is later than the new value.
        context.getAppSessionDataStore().edit { preferences ->
            preferences[lastTimeKey] = DateUtils.toEpochMillis(localDateTime = localDateTime)
        }
    }

    /**
     * [Flow] времени последнего показа главного экрана.
     *
     * @property data [Flow] с сохранёнными данными.
     */
    private inner class HomeScreenTimeFlow(
        private val data: Flow<Preferences>
    ) : Flow<LocalDateTime?> {

        /**
         * Собирает время последнего показа главного экрана.
         *
         * @param collector коллектор значений.
         */
        override suspend fun collect(collector: FlowCollector<LocalDateTime?>) {
            // A new collector wraps each downstream, so calls share no state. first() ends this
            // collection after one emission.
            data.collect(
                collector = HomeScreenTimeCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Коллектор для времени последнего показа главного экрана.
         *
         * @property downstream downstream-коллектор.
         */
        private inner class HomeScreenTimeCollector(
            private val downstream: FlowCollector<LocalDateTime?>
        ) : FlowCollector<Preferences> {

            /**
             * Переводит хранимое значение из [Long] в [LocalDateTime] и передаёт дальше.
             *
             * @param value сохранённое время последнего показа главного экрана.
             */
            override suspend fun emit(value: Preferences) {
                // Null here means the key was never saved.
                downstream.emit(
                    value = value[lastTimeKey]?.let {
                        DateUtils.toLocalDateTimeFromMillis(epochMillis = it)
                    }
                )
            }
        }
    }

}
