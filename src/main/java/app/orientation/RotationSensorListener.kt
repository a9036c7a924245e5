/*
 * Turns game rotation vector sensor readings into a pitch angle in degrees and passes it to an
 * optional callback. start registers this listener and stop unregisters it. Small changes are
 * filtered out before the callback runs.
 */
package app.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class RotationSensorListener(
    context: Context
) : SensorEventListener {

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null when the device has no game rotation vector sensor.
     */
    private val rotationSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)

    /**
     * Despite its name, this field holds the previous pitch in degrees.
     */
    private var lastAzimuth = 0f
    private var angleListener: ((Float) -> Unit)? = null

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    fun setAngleListener(listener: ((Float) -> Unit)?) {
        angleListener = listener
    }

    fun start() {
        sensorManager.registerListener(
            this,
            rotationSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored.
        event?.let {
            val rotationMatrix = FloatArray(9)
            val orientation = FloatArray(3)
            SensorManager.getRotationMatrixFromVector(
                rotationMatrix,
                it.values
            )
            SensorManager.getOrientation(
                rotationMatrix,
                orientation
            )
            // getOrientation stores pitch at index 1 in radians, so it is converted to degrees
            // here.
            val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
            // Only report changes of at least 0.1 degrees against the previous sample
            if (abs(pitch - lastAzimuth) >= 0.1f) {
                angleListener?.invoke(pitch)
            }
            // The last pitch is updated even when no report is sent. So a value of 10.00 followed
            // by 10.05 stays silent, and the next sample is compared with 10.05.
            lastAzimuth = pitch
        }
    }
}
