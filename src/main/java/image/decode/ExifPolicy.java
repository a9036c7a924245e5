package image.decode;

public enum ExifPolicy {

    /**
     * No EXIF data is read, so orientation is never applied.
     */
    IGNORE,

    /**
     * Only respect EXIF metadata for JPEG, WebP, HEIC and HEIF images.
     */
    RESPECT_PERFORMANCE,

    /**
     * Always respect EXIF metadata.
     */
    RESPECT_ALL
}
