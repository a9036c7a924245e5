/*
 * Seek map for a stream of equal-sized frames. The frame count comes from the bytes after the
 * first frame divided by the frame size, and times convert to frames through the bitrate and
 * sample rate. A seek returns the frame at or before the target, plus the next frame when the
 * target falls between them.
 */
package media.seek;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

final class ConstantBitrateSeekMap implements SeekMap {

    private final FrameHeader header;
    private final int bitrate;
    private final long firstFramePosition;
    private final long frameCount;
    private final long durationUs;

    public ConstantBitrateSeekMap(FrameHeader header, int bitrate, long firstFramePosition, long inputLength) {
        this.header = header;
        this.bitrate = bitrate;
        this.firstFramePosition = firstFramePosition;
        // Trailing bytes short of a full frame are dropped by integer division, e.g. 10,000 bytes
        // with 417-byte frames gives 23 frames.
        this.frameCount = (inputLength - firstFramePosition) / header.frameSize;
        durationUs = framesToTimeUs(frameCount);
    }

    private long framesToTimeUs(long frames) {
        // scaleLargeTimestamp computes frames * bitrate * 1000000 / sampleRate while limiting
        // overflow in that intermediate product.
        return Util.scaleLargeTimestamp(frames * bitrate, 1000000L, header.sampleRate);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Calculate the nearest frame boundary, with the constraint that we'll seek to at least frame 0.
        long bitrateUs = bitrate * 1000000L;
        // Integer division floors, so the chosen frame starts at or before timeUs; the clamp keeps
        // it within 0 to frameCount - 1, and with frameCount 0 it yields 0.
        long frameIndex = Util.constrainValue(header.sampleRate * timeUs / bitrateUs, 0, frameCount - 1);
        long seekPosition = firstFramePosition + header.frameSize * frameIndex;
        long seekTimeUs = framesToTimeUs(frameIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // One point suffices when the frame time already reaches the target or no later frame
        // exists; otherwise the following frame is offered as a second candidate.
        if (seekTimeUs >= timeUs || frameIndex == frameCount - 1) {
            return new SeekPoints(seekPoint);
        }
        long secondSeekFrame = frameIndex + 1;
        long secondSeekPosition = firstFramePosition + header.frameSize * secondSeekFrame;
        long secondSeekTimeUs = framesToTimeUs(secondSeekFrame);
        SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
        return new SeekPoints(seekPoint, secondSeekPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

}
