/*
 * Converts an AnalyticsContext to and from TrackingEvent protobuf bytes for a ByteSerializer.
 * encode delegates to the context's own toProto. decode parses the stored bytes, or builds a
 * default event from the app id, version and Build fields when there are none, and then calls
 * fromProto. As a result, an empty store still yields a filled-in context.
 */
package analytics.context

import android.os.Build
import app.workout.proto.AppInfo
import app.workout.proto.DeviceInfo
import app.workout.proto.OsInfo
import app.workout.proto.TrackingEvent
import serialization.ByteSerializer
import java.util.Locale

public class ContextSerializer(
  private val applicationId: String,
  private val applicationVersion: String
): ByteSerializer<AnalyticsContext> {
  // Default context built from the running app and device, used when nothing is stored yet
  private fun envelope(): TrackingEvent {
    val appInfo = AppInfo.newBuilder()
      .setAppPlatform("Android")
      .setAppId(applicationId)
      .setAppVersion(applicationVersion)
      .build()

    val deviceInfo = DeviceInfo.newBuilder()
      .setDeviceModel("${Build.MANUFACTURER}-${Build.MODEL}".lowercase(Locale.ROOT))
      .setDeviceBrand(Build.BRAND)
      .build()

    val osInfo = OsInfo.newBuilder()
      .setOsName("Android")
      .setOsVersion(Build.VERSION.SDK_INT.toString())
      .build()

    return TrackingEvent.newBuilder()
      .setApplication(appInfo)
      .setDevice(deviceInfo)
      .setOs(osInfo)
      .build()
  }

  override fun encode(value: AnalyticsContext): ByteArray {
    return value.toProto().toByteArray()
  }

  override fun decode(context: ByteArray): AnalyticsContext {
    val tracker = when {
      // Only a zero-length array gets the default. Non-empty malformed bytes reach parseFrom,
      // which throws InvalidProtocolBufferException.
      context.isEmpty() -> envelope()
      else -> TrackingEvent.parseFrom(context)
    }
    return AnalyticsContext.fromProto(tracker)
  }
}
