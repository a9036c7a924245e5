/*
 * Scale and sample-size arithmetic for fitting a source size into a destination size. FILL picks
 * the ratio that covers the destination and FIT the one that fits inside it, and the sample size
 * mirrors that choice with powers of two.
 */
package image.decode;

import app.layout.ScaleMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class DecodeUtils {
    public static final DecodeUtils INSTANCE = new DecodeUtils();

    private DecodeUtils() {
        super();
    }

    public static final double computeScale(double srcWidth, double srcHeight, double dstWidth, double dstHeight, ScaleMode scale) {
        final double widthRatio = dstWidth / srcWidth;
        final double heightRatio = dstHeight / srcHeight;
        switch (scale) {
            // Example: source 200x100, destination 100x100 gives ratios 0.5 and 1.0; FILL returns
            // 1.0, FIT returns 0.5.
            case FILL: return Math.max(widthRatio, heightRatio);
            case FIT: return Math.min(widthRatio, heightRatio);
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final double computeScaleInt(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        final double widthRatio = (double) dstWidth / srcWidth;
        final double heightRatio = (double) dstHeight / srcHeight;
        switch (scale) {
            case FILL: return Math.max(widthRatio, heightRatio);
            case FIT: return Math.min(widthRatio, heightRatio);
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final int computeSampleSize(int inWidth, int inHeight, int reqWidth, int reqHeight, ScaleMode scale) {
        // Integer division, then highestOneBit, rounds down to a power of two, e.g. 1000 / 300 = 3
        // becomes 2; a requested size of zero throws ArithmeticException, and a source smaller
        // than requested gives 0.
        final int widthSample = Integer.highestOneBit(inWidth / reqWidth);
        final int heightSample = Integer.highestOneBit(inHeight / reqHeight);
        final int sampleSize;
        switch (scale) {
            case FILL:
                sampleSize = Math.min(widthSample, heightSample);
                break;
            case FIT:
                sampleSize = Math.max(widthSample, heightSample);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Never sample below 1
        return RangesKt.coerceAtLeast(sampleSize, 1);
    }
}
