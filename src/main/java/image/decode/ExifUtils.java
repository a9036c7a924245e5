/*
 * Decides from policy and MIME type whether EXIF is read, and classifies ExifInfo rotation as
 * present or as swapping width and height.
 */
package image.decode;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public abstract class ExifUtils {
    private static final Set<String> exifMimeTypes;

    static {
        exifMimeTypes = SetsKt.setOf(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});
    }

    public static final boolean isRotated(ExifInfo exifInfo) {
        // Any positive angle counts as rotated; 0 and negative values do not.
        return exifInfo.getRotationDegrees() > 0;
    }

    public static final boolean isSwapped(ExifInfo exifInfo) {
        return exifInfo.getRotationDegrees() == 90 || exifInfo.getRotationDegrees() == 270;
    }

    public static final boolean shouldRespectExif(ExifPolicy policy, String mimeType) {
        switch (policy) {
            case IGNORE:
                return false;
            case RESPECT_PERFORMANCE:
                // Under RESPECT_PERFORMANCE, a null MIME type or one outside the four listed,
                // matched exactly and case-sensitively, skips EXIF.
                return mimeType != null && exifMimeTypes.contains(mimeType);
            case RESPECT_ALL:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
