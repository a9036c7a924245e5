/*
 * Reads EXIF orientation from an image stream and redraws a decoded bitmap upright. readExifInfo
 * peeks the source, so its position is kept for the later decode, and yields ExifInfo.NONE when
 * policy and MIME type say to skip EXIF; applyExifOrientation mirrors, then rotates about the
 * centre into a new bitmap.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;
import okio.BufferedSource;

public final class BitmapTransformer {
    private static final Paint paint;
    public static final BitmapTransformer INSTANCE = new BitmapTransformer();

    static {
        // Flag value 3 combines Paint's anti-alias and bitmap-filter flags, so transformed pixels
        // are smoothed when drawn.
        paint = new Paint(3);
    }

    private BitmapTransformer() {
        super();
    }

    public final ExifInfo readExifInfo(String mimeType, BufferedSource source, ExifPolicy policy) {
        final ExifInfo exifInfo;

        if (ExifUtils.shouldRespectExif(policy, mimeType)) {
            final ExifInterface exifInterface = new ExifInterface(new EofAwareInputStream(source.peek().inputStream()));
            exifInfo = new ExifInfo(exifInterface.D(), exifInterface.s());
        } else {
            exifInfo = ExifInfo.NONE;
        }

        return exifInfo;
    }

    public final Bitmap applyExifOrientation(Bitmap bitmap, ExifInfo exifInfo) {
        if (!exifInfo.isFlipped() && !ExifUtils.isRotated(exifInfo)) {
            return bitmap;
        }

        final Matrix matrix = new Matrix();
        final float centerX = bitmap.getWidth() / 2.0f;
        final float centerY = bitmap.getHeight() / 2.0f;
        if (exifInfo.isFlipped()) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY);
        }

        if (ExifUtils.isRotated(exifInfo)) {
            matrix.postRotate(exifInfo.getRotationDegrees(), centerX, centerY);
        }

        final RectF bounds = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        matrix.mapRect(bounds);
        // Rotating about the centre moves the corner off the origin: a 100x50 bitmap turned 90
        // degrees maps to left 25, top -25, and this translate shifts it back to 0,0.
        if (bounds.left != 0.0f || bounds.top != 0.0f) {
            matrix.postTranslate(-bounds.left, -bounds.top);
        }

        Bitmap outBitmap;
        // At 90 or 270 degrees the output swaps width and height to hold the turned image.
        if (ExifUtils.isSwapped(exifInfo)) {
            outBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), le.a_2.c(bitmap));
        } else {
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), le.a_2.c(bitmap));
        }

        new Canvas(outBitmap).drawBitmap(bitmap, matrix, BitmapTransformer.paint);
        // The input is recycled here, so callers must use only the returned bitmap afterwards.
        bitmap.recycle();

        return outBitmap;
    }

}
