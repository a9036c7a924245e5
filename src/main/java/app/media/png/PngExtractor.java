/*
 * Adapts a SingleTrackExtractor to the ContainerExtractor interface for PNG input. Every call
 * except release is forwarded unchanged to a single delegate, built with a signature 2 bytes long
 * and the image/png type. release is empty, so nothing is freed when this extractor is released.
 */
package app.media.png;

import java.io.EOFException;

import media.ContainerExtractor;
import media.MediaInput;
import media.MediaOutput;
import media.SeekPosition;
import media.SingleTrackExtractor;

public final class PngExtractor implements ContainerExtractor {
    private final SingleTrackExtractor extractor;

    public PngExtractor() {
        // 35152 (0x8950) is the two-byte prefix of the PNG file signature.
        extractor = new SingleTrackExtractor(35152, 2, "image/png");
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public int read(MediaInput input, SeekPosition seekPosition) throws EOFException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public boolean sniff(MediaInput input) {
        return extractor.sniff(input);
    }

    @Override
    public void init(MediaOutput output) {
        extractor.init(output);
    }

    @Override
    public void release() {
    }
}
