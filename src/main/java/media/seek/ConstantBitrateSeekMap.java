package media.seek;

import s3.J_2;
import s3.K_2;

/**
 * Seeks by assuming every frame has the same size and bitrate, so a byte position maps to a time
 * by a fixed ratio.
 */
final class ConstantBitrateSeekMap implements J_2 {

    private final FrameHeader header;
    private final int bitrate;
    private final long firstFramePosition;
    private final long frameCount;
    private final long durationUs;

    public ConstantBitrateSeekMap(FrameHeader header, int bitrate, long firstFramePosition, long inputLength) {
        this.header = header;
        this.bitrate = bitrate;
        this.firstFramePosition = firstFramePosition;
        // Integer division drops a trailing partial frame. For example, length 10,000, first frame
        // at 400 and frame size 960 give 9,600 / 960 = 10 frames. A frame size of zero throws
        // ArithmeticException.
        this.frameCount = (inputLength - firstFramePosition) / header.frameSize;
        durationUs = framesToTimeUs(frameCount);
    }

    private long framesToTimeUs(long frames) {
        return Y2.J_2.T0(frames * bitrate, 1000000L, header.sampleRate);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public a_2 j(long timeUs) {
        // Calculate the nearest frame boundary, with the constraint that we'll seek to at least frame 0.
        long bitrateUs = bitrate * 1000000L;
        long frameIndex = Y2.J_2.q(header.sampleRate * timeUs / bitrateUs, 0, frameCount - 1);
        long seekPosition = firstFramePosition + header.frameSize * frameIndex;
        long seekTimeUs = framesToTimeUs(frameIndex);
        K_2 seekPoint = new K_2(seekTimeUs, seekPosition);
        // One point is enough when the frame already starts at or after the target, or when there
        // is no next frame. Otherwise the next frame is added, so the pair brackets the target.
        if (seekTimeUs >= timeUs || frameIndex == frameCount - 1) {
            return new a_2(seekPoint);
        }
        long secondSeekFrame = frameIndex + 1;
        long secondSeekPosition = firstFramePosition + header.frameSize * secondSeekFrame;
        long secondSeekTimeUs = framesToTimeUs(secondSeekFrame);
        K_2 secondSeekPoint = new K_2(secondSeekTimeUs, secondSeekPosition);
        return new a_2(seekPoint, secondSeekPoint);
    }

    @Override
    public long l() {
        return durationUs;
    }

}
