/*
 * Numbers the permission guide types. fromValue throws NoSuchElementException for any value
 * outside 0 to 3, for example 4.
 */
package onboarding.guide

enum class PermissionGuideType(val value: Int) {
    PHONE_ADJUSTMENT_GUIDE(0),
    VOLUME_GUIDE(1),
    PRIVACY_GUIDE(2),
    CAMERA_PERMISSION_GUIDE(3);

    companion object {
        fun fromValue(value: Int): PermissionGuideType {
            return PermissionGuideType.entries.first { it.value == value }
        }
    }
}
