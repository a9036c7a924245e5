package permission.nav

import android.app.Application
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

/** The battery's charge in percent (0..100), as the fitness test's benchmark events report it. */
class GetCurrentBatteryLevelUseCase(private val application: Application) {
    fun execute(): Int {
        val manager = application.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}

/** The device's thermal status code (PowerManager.THERMAL_STATUS_NONE = 0 .. SHUTDOWN = 6); 0 before Android 10. */
class GetCurrentThermalStateUseCase(private val application: Application) {
    fun execute(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return PowerManager.THERMAL_STATUS_NONE
        val manager = application.getSystemService(Context.POWER_SERVICE) as PowerManager
        return manager.currentThermalStatus
    }
}
