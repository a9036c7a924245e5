/*
 * Holds optional device brand, model and carrier and converts them to and from the DeviceInfo
 * protobuf, with null standing for a field the message lacks.
 */
package analytics.context

import app.workout.proto.DeviceInfo

data class DeviceContext(
    val deviceBrand: String?,
    val deviceModel: String?,
    val deviceCarrier: String?,
) {
    companion object DeviceFactory {
        /**
         * Example: a DeviceInfo with only a brand set yields deviceModel and deviceCarrier as
         * null, not as empty strings.
         */
        fun fromProto(proto: DeviceInfo) = DeviceContext(
            deviceBrand = if (proto.hasDeviceBrand()) proto.deviceBrand else null,
            deviceModel = if (proto.hasDeviceModel()) proto.deviceModel else null,
            deviceCarrier = if (proto.hasDeviceCarrier()) proto.deviceCarrier else null,
        )
    }

    fun toProto(): DeviceInfo = DeviceInfo.newBuilder()
        .apply {
            // Nulls are skipped so that absent fields stay unset in the built message; protobuf
            // setters throw on null.
            if (deviceBrand != null) {
                setDeviceBrand(deviceBrand)
            }
            if (deviceModel != null) {
                setDeviceModel(deviceModel)
            }
            if (deviceCarrier != null) {
                setDeviceCarrier(deviceCarrier)
            }
        }
        .build()

    override fun toString(): String =
        "Device(deviceBrand=$deviceBrand, deviceModel=$deviceModel, deviceCarrier=$deviceCarrier)"
}
